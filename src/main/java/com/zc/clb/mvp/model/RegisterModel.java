/*
 * Sends the registration and verification-code requests for a new account and hands back the raw
 * BaseResponse without decoding. Both calls get UserService from the inherited repository manager
 * and add a fixed action string. Callers must inspect Result and Data themselves.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zc.clb.mvp.contract.RegisterContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class RegisterModel extends BaseModel implements RegisterContract.Model {

    /**
     * Neither field is read by any request method. They are kept only so onDestroy can clear them.
     */
    private Application mApplication;
    private Gson mGson ;

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Besides the action string, this adds a fixed platform value "android" before the user's
     * fields. Passwords, store name, SMS code and refereeid are forwarded unchecked, and no
     * response mapping is applied.
     */
    @Override
    public Observable<ReceiveData.BaseResponse> register(String userPhone,String userPwd,String reUserPwd,String storeName,String smsCode,String refereeid) {
        Observable<ReceiveData.BaseResponse> observable = this.mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .register("register","android",userPhone,userPwd,reUserPwd,storeName,smsCode,refereeid);
        return observable;
    }

    /**
     * Forwards the phone number and type as given. The raw response goes back, so the caller
     * decides what a failed Result means.
     */
    @Override
    public Observable<ReceiveData.BaseResponse>  getCode(String userPhone, String type) {
        Observable<ReceiveData.BaseResponse> observable = this.mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .getCode("getcode",userPhone,type);
        return observable;
    }


}
