/*
 * Sends sales-order actions and list queries to the remote UserService and converts each
 * BaseResponse for the presenter. The revoke, back-order and SMS calls only report success, as a
 * MyResponse built from Result and the server's Message. The list and revoke-check calls decode
 * Base64 Data and parse it with the shared Gson, falling back to an empty result. Only
 * getSalesList and revokeCheck set schedulers: they fetch on the io scheduler and run their
 * mapping on the main thread, while the others leave threading to the caller.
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
import com.zc.clb.mvp.contract.SalesContract;
import com.zc.clb.mvp.model.api.ReceiveData.BaseResponse;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.MyResponse;
import com.zc.clb.mvp.model.entity.RevokeCheck;
import com.zc.clb.mvp.model.entity.Sales;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class SalesModel extends BaseModel implements SalesContract.Model {
    /**
     * Read by the list and revoke-check mappers each time a response arrives; nulled in onDestroy.
     */
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SalesModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * After this runs, a late response to getSalesList or revokeCheck fails in map because mGson
     * is null; the three success-only calls do not touch mGson.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Sends action "revoke2" with the order number, the card ids to return and the code. It emits
     * MyResponse(true, Message) only for Result "0" and false otherwise, so the caller gets the
     * server's Message in both cases.
     */
    @Override
    public Observable<MyResponse> revokeOrder(String token, String ordernum, String backCardIds, String code) {
        Observable<BaseResponse> observable = mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .revokeOrder("revoke2", token, ordernum, backCardIds, code);
        return observable
                .map(new Function<BaseResponse, MyResponse>() {
                    @Override
                    public MyResponse apply(@NonNull BaseResponse baseResponse) throws Exception {
                        // A null Result throws a NullPointerException, which is delivered as
                        // onError rather than as a false MyResponse.
                        if (baseResponse.Result.equals("0")) {
                            return new MyResponse(true, baseResponse.Message);
                        } else {
                            return new MyResponse(false, baseResponse.Message);
                        }
                    }
                });
    }

    /**
     * Uses action "backorder" with the order number and backtype; the success mapping is the same
     * as revokeOrder.
     */
    @Override
    public Observable<MyResponse> BackOrder(String token, String ordernum, String backtype) {
        Observable<BaseResponse> observable = mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .BackOrder("backorder", token, ordernum, backtype);
        return observable
                .map(new Function<BaseResponse, MyResponse>() {
                    @Override
                    public MyResponse apply(@NonNull BaseResponse baseResponse) throws Exception {
                        if (baseResponse.Result.equals("0")) {
                            return new MyResponse(true, baseResponse.Message);
                        } else {
                            return new MyResponse(false, baseResponse.Message);
                        }
                    }
                });
    }
    /**
     * Uses action "sms" for the given order; only the success flag and Message are kept, and Data
     * is ignored.
     */
    @Override
    public Observable<MyResponse> sendSMS(String token, String ordernum) {
        Observable<BaseResponse> observable = mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .sendSMS("sms", token, ordernum);
        return observable
                .map(new Function<BaseResponse, MyResponse>() {
                    @Override
                    public MyResponse apply(@NonNull BaseResponse baseResponse) throws Exception {
                        if (baseResponse.Result.equals("0")) {
                            return new MyResponse(true, baseResponse.Message);
                        } else {
                            return new MyResponse(false, baseResponse.Message);
                        }
                    }
                });
    }

    /**
     * Fetches sales with action "lists"; p and page are forwarded unchanged.
     */
    @Override
    public Observable<ArrayList<Sales>> getSalesList(String token, int p, int page) {
        Observable<BaseResponse> observable = mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .getSalesList("lists", token, p, page);
        // RxJava uses the subscribeOn nearest the source, so the request is made on the io
        // scheduler and the later mainThread subscribeOn does not move it. observeOn then switches
        // to the main thread, so the Base64 decoding and Gson parsing in the map below run there.
        return observable
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResponse, ArrayList<Sales>>() {
                    @Override
                    public ArrayList<Sales> apply(@NonNull BaseResponse baseResponse) throws Exception {
                        ArrayList<Sales> data;
                        // Only Result "0" with non-empty Data other than the text "null" is
                        // parsed. Anything else, for example Result "1" or Data "", yields an
                        // empty list rather than an error.
                        if (baseResponse.Result.equals("0")
                                && !TextUtils.isEmpty(baseResponse.Data)
                                && !baseResponse.Data.equals("null")) {
                            String d = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("getSalesList：" + d);
                            // The TypeToken keeps the ArrayList<Sales> element type, so Gson
                            // builds Sales objects rather than generic maps.
                            data = mGson.fromJson(d, new TypeToken<ArrayList<Sales>>() {
                            }.getType());
                        } else {
                            data = new ArrayList<Sales>();
                        }
                        return data;
                    }
                });
    }

    /**
     * Sends action "BackOrder" for the order and parses the returned RevokeCheck. Threading is the
     * same as in getSalesList: the request runs on io, and decoding happens on the main thread.
     */
    @Override
    public Observable<RevokeCheck> revokeCheck(String token, String ordernum) {
        Observable<BaseResponse> observable = mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .revokeCheck("BackOrder", token, ordernum);
        return observable
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResponse, RevokeCheck>() {
                    @Override
                    public RevokeCheck apply(@NonNull BaseResponse baseResponse) throws Exception {
                        RevokeCheck data;
                        // The fallback is a default-constructed RevokeCheck, so callers see
                        // default field values, not an error, when Result is not "0" or Data is
                        // empty or "null".
                        if (baseResponse.Result.equals("0")
                                && !TextUtils.isEmpty(baseResponse.Data)
                                && !baseResponse.Data.equals("null")) {
                            String d = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("BackOrder：" + d);
                            data = mGson.fromJson(d, new TypeToken<RevokeCheck>() {
                            }.getType());
                        } else {
                            data = new RevokeCheck();
                        }
                        return data;
                    }
                });
    }
}
