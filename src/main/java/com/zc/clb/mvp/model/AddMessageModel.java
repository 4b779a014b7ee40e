/*
 * Sends a request to add a reminder and turns the server's reply into a success flag. AddMessage
 * gets the UserService Retrofit interface from the repository manager and sends the fixed action
 * "addRemin" ahead of the caller's fields. It then maps the reply by its Result code. The injected
 * Gson and Application are held until onDestroy clears them.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zc.clb.mvp.contract.AddMessageContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class AddMessageModel extends BaseModel implements AddMessageContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public AddMessageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<Boolean> AddMessage(String token, int typeid, String bespeaktime, String phone, String petname, String remindman) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).addMessage("addRemin", token, typeid, bespeaktime, phone, petname, remindman);
        return observable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {

                // Only a Result of exactly "0" counts as success, and any other code, such as "1",
                // maps to false. Data is never read here.
                if (baseResponse.Result.equals("0")) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


}
