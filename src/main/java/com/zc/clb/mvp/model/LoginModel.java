/*
 * Sends login and verification-code requests through the UserService Retrofit interface. login
 * subscribes on the io scheduler and observes on the main thread. There it decodes Base64 Data
 * into a LoginUser and wraps that user in a LoginEntity together with the raw Result code. getCode
 * returns the BaseResponse unprocessed.
 */
package com.zc.clb.mvp.model;

import android.app.Application;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.zc.clb.mvp.contract.LoginContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.LoginEntity;
import com.zc.clb.mvp.model.entity.LoginUser;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    /**
     * The first subscribeOn, io, decides where the request is subscribed. Because map follows
     * observeOn(mainThread), Base64 decoding and Gson parsing run on the main thread. A non-"0"
     * Result, or Data that is empty or "null", gives a LoginEntity carrying that Result and a
     * LoginUser of ten empty strings, so callers must check Result rather than wait for an error.
     */
    @Override
    public Observable<LoginEntity> login(String phone, String password, String devNumber, String code, String act) {
        Observable<ReceiveData.BaseResponse> call = mRepositoryManager.obtainRetrofitService(UserService.class).login(phone, password, devNumber, code, act);

        return call.subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ReceiveData.BaseResponse, LoginEntity>() {
                    @Override
                    public LoginEntity apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        LoginEntity loginEntity;
                        if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                            String s = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("getUser：" + s);
                            LoginUser user = mGson.fromJson(s, new TypeToken<LoginUser>() {
                            }.getType());
                            loginEntity = new LoginEntity(baseResponse.Result, user);
                        } else
                            loginEntity = new LoginEntity(baseResponse.Result, new LoginUser("", "", "", "", "", "", "", "", "", ""));
                        return loginEntity;
                    }
                });
    }

    /**
     * Returns the service Observable as it is, with no scheduler, Result check or decoding, so the
     * caller handles threading and reads Data itself.
     */
    @Override
    public Observable<ReceiveData.BaseResponse> getCode(String phone, String oprateType) {
        Observable<ReceiveData.BaseResponse> call = mRepositoryManager.obtainRetrofitService(UserService.class).getCode("getcode", phone, oprateType);
        return call;
    }

    /**
     * Drops the injected references; login's map step needs mGson, so responses that arrive after
     * this fail with a NullPointerException.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
