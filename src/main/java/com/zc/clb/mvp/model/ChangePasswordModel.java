/*
 * Network model for changing the signed-in user's password: ChangePWD sends the token, old
 * password, new password and its confirmation under the passSave action through the Retrofit
 * UserService.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zc.clb.mvp.contract.ChangePasswordContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ChangePasswordModel extends BaseModel implements ChangePasswordContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ChangePasswordModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * No map step is applied, so the caller reads Result and Message from BaseResponse itself;
     * nothing here compares the new password with its confirmation before sending.
     */
    @Override
    public Observable<ReceiveData.BaseResponse> ChangePWD(String token, String oldPwd, String newPwd, String newPwdConfirm) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .changePWD("passSave",token, oldPwd, newPwd, newPwdConfirm);
        return observable;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
