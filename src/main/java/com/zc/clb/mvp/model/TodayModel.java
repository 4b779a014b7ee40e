/*
 * Fetches the JinRiTongJi record for a token through UserService with the action "stat". It
 * retries failures and delivers the mapped value on the Android main thread. The reply is decoded
 * as in the other models: Result "0" with usable Data is Base64-decoded and parsed by the injected
 * Gson, and anything else gives a blank JinRiTongJi.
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
import com.zc.clb.mvp.contract.TodayContract;
import com.zc.clb.mvp.model.api.ReceiveData.BaseResponse;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.JinRiTongJi;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class TodayModel extends BaseModel implements TodayContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public TodayModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<JinRiTongJi> JinRiTongJi(String token) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).getJinRiTongJi("stat", token);
        // The subscribeOn nearest the source decides where the request runs, so it runs on the io
        // scheduler. RetryWithDelay(3, 2) resubscribes after an error. Because observeOn comes
        // before map, decoding and parsing run on the main thread.
        return observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResponse, JinRiTongJi>() {
                    @Override
                    public JinRiTongJi apply(@NonNull BaseResponse baseResponse) throws Exception {
                        JinRiTongJi data;
                        // Result "0" with empty Data, or with Data "null", yields a blank
                        // JinRiTongJi rather than an error.
                        if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")){
                            String json = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("getJinRiTongJi："+json);
                            data =  mGson.fromJson(json, new TypeToken<JinRiTongJi>() {}.getType());
                        }else {
                            data = new JinRiTongJi();
                        }
                        return data;
                    }
                });
    }

    /**
     * Releases the parser and application references when the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
