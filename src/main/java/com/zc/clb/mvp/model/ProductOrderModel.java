/*
 * Lists, ships, completes and deletes product orders over the UserService Retrofit interface,
 * turning each raw BaseResponse into a value the presenter can use. Each method gets the service
 * from the repository manager kept by BaseModel. It calls the service with a fixed action string
 * such as "lists" or "send", the caller's token and the other arguments. It then maps the reply on
 * the returned Observable. The list reply is decoded and parsed inside that map, which reads
 * mGson, so subscriptions must run before onDestroy clears it.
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
import com.zc.clb.mvp.contract.ProductOrderContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.ProductOrder;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class ProductOrderModel extends BaseModel implements ProductOrderContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Dagger supplies all three arguments; the repository manager goes to BaseModel, which exposes
     * it as mRepositoryManager for the service lookups below.
     */
    @Inject
    public ProductOrderModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    /**
     * Drops the Gson and Application references after the base cleanup; an order list mapped after
     * this would find mGson null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Sends the "lists" action with the token, and forwards state, key, time1, time2, p and
     * rollPage unchanged.
     */
    @Override
    public Observable<ArrayList<ProductOrder>> getOrderList(String token, String state, String key, String time1, String time2, int p, int rollPage) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getOrderList("lists", token, state, key, time1, time2, p, rollPage);

        return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<ProductOrder>>() {
            @Override
            public ArrayList<ProductOrder> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<ProductOrder> list;
                // Only Result "0" with Data that is neither empty nor the literal text "null" is
                // decoded. For example, Result "1", or Result "0" with Data "", both yield an
                // empty list, so a failed call and an empty page look the same to subscribers.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String datastr = new String(android.util.Base64.decode(baseResponse.Data, android.util.Base64.DEFAULT));
                    LogUtils.d("getOrderList：" + datastr);
                    // The anonymous TypeToken keeps ArrayList<ProductOrder> as the target type at
                    // run time, so Gson builds ProductOrder elements.
                    list = mGson.fromJson(datastr, new TypeToken<ArrayList<ProductOrder>>() {
                    }.getType());
                } else {
                    list = new ArrayList<>();
                }
                return list;
            }
        });
    }

    /**
     * Marks order id as sent through the "send" action; the reply's Data is ignored. Network
     * errors still reach onError, because map only sees responses that arrived.
     */
    @Override
    public Observable<Boolean> sendOrder(String token, int id) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .sendOrder("send", token, id);

        return observable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                // Only the exact string "0" counts as success; any other Result code gives false.
                if (baseResponse.Result.equals("0")) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }


    /**
     * Same pattern as sendOrder but with the "finished" action, so only Result decides the
     * Boolean.
     */
    @Override
    public Observable<Boolean> finishedOrder(String token, int id) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .finishedOrder("finished", token, id);

        return observable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                if (baseResponse.Result.equals("0")) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Deletes order id through the "del" action and reduces the reply to whether Result equals
     * "0".
     */
    @Override
    public Observable<Boolean> delOrder(String token, int id) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .delOrder("del", token, id);

        return observable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                if (baseResponse.Result.equals("0")) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }
}
