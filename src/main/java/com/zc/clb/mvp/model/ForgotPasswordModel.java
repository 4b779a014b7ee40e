/*
 * Sends two UserService requests: one with act "getcode" carrying the phone and oprateType, and
 * one with act "editpassword" carrying phone, password and code. Both return the raw
 * ReceiveData.BaseResponse Observable without mapping, so the Result check and any Data decoding
 * are left to the caller.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zc.clb.mvp.contract.ForgotPasswordContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ForgotPasswordModel extends BaseModel implements ForgotPasswordContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ForgotPasswordModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    /**
     * There is no map step, so a non-"0" Result arrives as a normal emission rather than an error,
     * and subscribers must check Result themselves.
     */
    @Override
    public Observable<ReceiveData.BaseResponse> ModifyPWD(final String phone, String password, String code) {
        Observable<ReceiveData.BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class).modify("editpassword",phone, password, code);
        return responseObservable;
    }

    @Override
    public Observable<ReceiveData.BaseResponse> getCode(String phone, String oprateType) {
        // oprateType is forwarded as is, and the response is handled the same way as in ModifyPWD.
        Observable<ReceiveData.BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class).getCode("getcode",phone, oprateType);
        return responseObservable;
    }
}
