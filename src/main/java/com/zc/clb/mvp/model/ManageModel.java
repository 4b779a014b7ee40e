package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zc.clb.mvp.contract.ManageContract;

import javax.inject.Inject;

/**
 * Model of the manage tab. ManageContract.Model declares no request, so it only keeps the injected
 * collaborators until onDestroy.
 */
@ActivityScope
public class ManageModel extends BaseModel implements ManageContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ManageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
