/*
 * Fetches the foster order, the foster list and the journal through the UserService Retrofit
 * interface obtained from the repository manager. Each method follows the same path: issue the
 * request, then in an RxJava map step check that Result is "0" and that Data is neither blank nor
 * the text "null". If so, it Base64-decodes Data and parses the JSON with the shared Gson. When
 * the check fails, the stream emits an empty object or list instead of an error.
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
import com.zc.clb.mvp.contract.FosterIncomeContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.FosterInfo;
import com.zc.clb.mvp.model.entity.FosterOrder;
import com.zc.clb.mvp.model.entity.Journal;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class FosterIncomeModel extends BaseModel implements FosterIncomeContract.Model {
    /**
     * Shared by all three map functions to parse the decoded JSON. It is set in the constructor
     * and nulled in onDestroy.
     */
    private Gson mGson;
    private Application mApplication;

    @Inject
    public FosterIncomeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<FosterOrder> getFosterOrderList(String sid) {
        // No scheduler is applied on this chain, so the subscriber's own chain decides which
        // thread runs the request and the parsing.
        Observable<ReceiveData.BaseResponse> map = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getFosterOrderList("foster", sid);
        Observable<FosterOrder> observable = map.map(new Function<ReceiveData.BaseResponse, FosterOrder>() {
            @Override
            public FosterOrder apply(@io.reactivex.annotations.NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                FosterOrder data;
                // For example, Data "" or "null" falls to the else branch and yields a freshly
                // constructed FosterOrder. Data that is not valid Base64 makes decode throw, which
                // map turns into onError.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    data = mGson.fromJson(jsonStr, new TypeToken<FosterOrder>() {
                    }.getType());
                } else {
                    data = new FosterOrder();
                }
                return data;
            }
        });
        return observable;
    }

    @Override
    public Observable<ArrayList<FosterInfo>> getFosterList(String sid, String key, String name, String state, int p, int rows) {
        Observable<ReceiveData.BaseResponse> map = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getFosterList("lists", sid, key, name, state, "", p, rows);
        // With two subscribeOn calls, RxJava uses the one nearest the source, so the request is
        // subscribed on the io scheduler. observeOn comes before map, so decoding and Gson parsing
        // run on the main thread.
        Observable<ArrayList<FosterInfo>> observable = map
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ReceiveData.BaseResponse, ArrayList<FosterInfo>>() {
                    @Override
                    public ArrayList<FosterInfo> apply(@io.reactivex.annotations.NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        ArrayList<FosterInfo> data;
                        if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                            String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("getFosterList：" + jsonStr);
                            data = mGson.fromJson(jsonStr, new TypeToken<ArrayList<FosterInfo>>() {
                            }.getType());
                        } else {
                            // A non-"0" Result or a blank Data becomes an empty list, so the
                            // subscriber sees no rows rather than an error.
                            data = new ArrayList<>();
                        }
                        return data;
                    }
                });
        return observable;
    }

    @Override
    public Observable<Journal> getJournalList(String sid, String date1, String date2) {
        Observable<ReceiveData.BaseResponse> map = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getJournalList("foster", sid, date1, date2);
        Observable<Journal> observable = map
                .map(new Function<ReceiveData.BaseResponse, Journal>() {
                    @Override
                    public Journal apply(@io.reactivex.annotations.NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        Journal data;
                        if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                            String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("getJournalList：" + jsonStr);
                            // A Gson parse failure throws inside map, which ends the stream with
                            // onError.
                            data = mGson.fromJson(jsonStr, new TypeToken<Journal>() {
                            }.getType());
                        } else {
                            data = new Journal();
                        }
                        return data;
                    }
                });
        return observable;
    }

    @Override
    public void onDestroy() {
        // Fields are cleared after the base cleanup. A map function still running afterwards would
        // read a null mGson, so pending requests must be disposed first.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
