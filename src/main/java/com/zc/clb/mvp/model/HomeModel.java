/*
 * Requests four things through UserService: Remind, JinRiTongJi, IndexStat and a logout result,
 * each with a fixed action string plus the sid. Three of the methods Base64-decode the Data field
 * and parse it with the shared Gson, returning a new empty entity when Result is not "0" or Data
 * is blank or the text "null". logout reads only Result. Gson is nulled in onDestroy, so streams
 * must be disposed before the model is destroyed.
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
import com.zc.clb.mvp.contract.HomeContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.IndexStat;
import com.zc.clb.mvp.model.entity.JinRiTongJi;
import com.zc.clb.mvp.model.entity.Remind;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class HomeModel extends BaseModel implements HomeContract.Model {

    /**
     * Used by the three parsing map functions and nulled in onDestroy.
     */
    private Gson mGson;
    private Application mApplication;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<Remind> getRemind(String sid) {
        // Unlike the other three methods, no scheduler is set on this chain, so the subscriber
        // decides the threads.
        Observable<ReceiveData.BaseResponse> map = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getRemind("stat", sid);
        Observable<Remind> observable = map
                .map(new Function<ReceiveData.BaseResponse, Remind>() {
                    @Override
                    public Remind apply(@io.reactivex.annotations.NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        Remind data;
                        // For example, Result "0" with Data "null" gives a freshly constructed
                        // Remind instead of an error.
                        if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                            String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("getRemind：" + jsonStr);
                            data = mGson.fromJson(jsonStr, new TypeToken<Remind>() {
                            }.getType());
                        } else {
                            data = new Remind();
                        }
                        return data;
                    }
                });
        return observable;
    }

    @Override
    public Observable<JinRiTongJi> JinRiTongJi(String sid) {
        // Sends the same "stat" action as getRemind; only the service method differs.
        Observable<ReceiveData.BaseResponse> map = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getJinRiTongJi("stat", sid);
        // The request is subscribed on io, the subscribeOn closest to the source. Decoding and
        // parsing come after observeOn, so they run on the main thread.
        Observable<JinRiTongJi> observable = map
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ReceiveData.BaseResponse, JinRiTongJi>() {
                    @Override
                    public JinRiTongJi apply(@io.reactivex.annotations.NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        JinRiTongJi data;
                        if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                            String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("JinRiTongJi：" + jsonStr);
                            data = mGson.fromJson(jsonStr, new TypeToken<JinRiTongJi>() {
                            }.getType());
                        } else {
                            data = new JinRiTongJi();
                        }
                        return data;
                    }
                });
        return observable;
    }

    @Override
    public Observable<Boolean> logout(String sid) {
        Observable<ReceiveData.BaseResponse> map = mRepositoryManager.obtainRetrofitService(UserService.class)
                .logout("logout", sid);
        Observable<Boolean> observable = map
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ReceiveData.BaseResponse, Boolean>() {
                    @Override
                    public Boolean apply(@io.reactivex.annotations.NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        // Data is ignored. Result "0" maps to true and any other value to false,
                        // so a rejected logout emits false; transport failures still arrive as
                        // onError.
                        return baseResponse.Result.equals("0") ? true : false;
                    }
                });
        return observable;
    }

    @Override
    public Observable<IndexStat> indexStat(String sid) {
        // Here the action string is "indexStat", unlike the "stat" action used by getRemind and
        // JinRiTongJi.
        Observable<ReceiveData.BaseResponse> map = mRepositoryManager.obtainRetrofitService(UserService.class)
                .indexStat("indexStat", sid);
        Observable<IndexStat> observable = map
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ReceiveData.BaseResponse, IndexStat>() {
                    @Override
                    public IndexStat apply(@io.reactivex.annotations.NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        IndexStat data;
                        // Data that fails Base64 decoding or JSON parsing throws inside map,
                        // ending the stream with onError.
                        if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                            String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("indexStat：" + jsonStr);
                            data = mGson.fromJson(jsonStr, new TypeToken<IndexStat>() {
                            }.getType());
                        } else {
                            data = new IndexStat();
                        }
                        return data;
                    }
                });
        return observable;
    }

    @Override
    public void onDestroy() {
        // After this, the parsing map functions would find mGson null, so any running request must
        // be disposed first.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
