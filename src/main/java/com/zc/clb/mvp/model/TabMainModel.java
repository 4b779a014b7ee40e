package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zc.clb.mvp.contract.TabMainContract;

import javax.inject.Inject;

/**
 * Model of the tab host screen. TabMainContract.Model declares no request, so it only keeps the
 * injected collaborators until onDestroy.
 */
@ActivityScope
public class TabMainModel extends BaseModel implements TabMainContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public TabMainModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
