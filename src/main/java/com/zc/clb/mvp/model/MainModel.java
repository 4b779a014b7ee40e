/*
 * Loads data for the main screen: an update check, JinRiTongJi statistics and IndexStat data. Each
 * method calls one UserService endpoint and maps the BaseResponse to a single entity. Data is
 * Base64-decoded and parsed with the shared Gson only when Result is "0" and Data is neither empty
 * nor "null"; otherwise the method returns a default-constructed entity. JinRiTongJi and indexStat
 * set their own threading, subscribing on io and mapping on the main thread, while GetVersion
 * leaves scheduling to the caller.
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
import com.zc.clb.mvp.contract.MainContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.IndexStat;
import com.zc.clb.mvp.model.entity.JinRiTongJi;
import com.zc.clb.mvp.model.entity.Version;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {

    /**
     * Gson used by all three map steps; it becomes null in onDestroy, after which any pending
     * response fails inside map.
     */
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MainModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    /**
     * Passes the app and version identifiers, did and encrypt_did straight to the service. A
     * failed check returns new Version() with default fields, so the type alone does not tell a
     * rejected request from missing data.
     */
    @Override
    public Observable<Version> GetVersion(int app_id, String version_id ,int version_mini, String vest_code, String  did, String encrypt_did) {
        Observable<ReceiveData.BaseResponse> call = mRepositoryManager.obtainRetrofitService(UserService.class).GetVersion("updatevest", app_id, version_id, version_mini, vest_code, did, encrypt_did);
        return call.map(new Function<ReceiveData.BaseResponse, Version>() {
            @Override
            public Version apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                Version entity;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String s = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("GetVersion：" + s);
                    entity = mGson.fromJson(s, new TypeToken<Version>() {
                    }.getType());
                } else
                    entity = new Version();
                return entity;
            }
        });
    }

    /**
     * The request is subscribed on io, because the first subscribeOn decides. observeOn comes
     * before map, so decoding and parsing run on the main thread. Failures give new JinRiTongJi().
     */
    @Override
    public Observable<JinRiTongJi> JinRiTongJi(String token) {
        Observable<ReceiveData.BaseResponse> call = mRepositoryManager.obtainRetrofitService(UserService.class).getJinRiTongJi("stat", token);

        return call.subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ReceiveData.BaseResponse, JinRiTongJi>() {
                    @Override
                    public JinRiTongJi apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        JinRiTongJi jinRiTongJi;
                        if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                            String s = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("JinRiTongJi：" + s);
                            jinRiTongJi = mGson.fromJson(s, new TypeToken<JinRiTongJi>() {
                            }.getType());
                        } else
                            jinRiTongJi = new JinRiTongJi();
                        return jinRiTongJi;
                    }
                });
    }

    /**
     * Same threading and fallback as JinRiTongJi: io for the request, main thread for decoding,
     * and new IndexStat() when Result or Data fails the checks.
     */
    @Override
    public Observable<IndexStat> indexStat(String token) {
        Observable<ReceiveData.BaseResponse> call = mRepositoryManager.obtainRetrofitService(UserService.class).indexStat("indexStat", token);

        return call.subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ReceiveData.BaseResponse, IndexStat>() {
                    @Override
                    public IndexStat apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        IndexStat indexStat;
                        if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                            String s = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("indexStat：" + s);
                            indexStat = mGson.fromJson(s, new TypeToken<IndexStat>() {
                            }.getType());
                        } else
                            indexStat = new IndexStat();
                        return indexStat;
                    }
                });
    }

    /**
     * Clears the injected references after the base cleanup; no map step here may run after it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
