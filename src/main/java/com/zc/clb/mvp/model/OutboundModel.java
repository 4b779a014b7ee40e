/*
 * Fetches paged product entries for the join and decrease actions and undoes single entries, by
 * calling UserService with a fixed action string and mapping each BaseResponse. The two list
 * methods share the getJoinDetailList service method and differ only in action and log tag. Both
 * Base64-decode Data and parse it with the injected Gson into products, or return an empty list.
 * The two undo methods report only whether Result equals "0". onDestroy sets mGson to null, so it
 * must come after every list Observable has completed.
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
import com.zc.clb.mvp.contract.OutboundContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class OutboundModel extends BaseModel implements OutboundContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public OutboundModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Runs BaseModel's cleanup first and then clears both references; a list reply mapped after
     * this would throw on the null mGson.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * time1 and time2 are forwarded unchanged, along with type, key and the paging values p and
     * rollPage; nothing here checks their format or order.
     */
    @Override
    public Observable<ArrayList<Product>> getJoinDetailList(String token, String type, String key, String time1, String time2, int p, int rollPage) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getJoinDetailList("joindetail_list", token, type, key, time1, time2, p, rollPage);
        Observable<ArrayList<Product>> tObservable = observable.map(new Function<ReceiveData.BaseResponse, ArrayList<Product>>() {
            @Override
            public ArrayList<Product> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Product> datas;
                // Result "0" with empty Data or the text null yields an empty list, as does any
                // other Result, so an empty page and a failed request look the same in the list
                // alone.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String deData = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getJoinDetailList：" + deData);
                    // The TypeToken gives Gson Product as the runtime element type; fromJson is
                    // unchecked, so this must match the declared list type.
                    Type collectionType = new TypeToken<ArrayList<Product>>() {
                    }.getType();
                    datas = mGson.fromJson(deData, collectionType);
                } else {
                    datas = new ArrayList<Product>();
                }
                return datas;
            }
        });
        return tObservable;
    }

    /**
     * Takes the same parameters as getJoinDetailList and parses its reply the same way.
     */
    @Override
    public Observable<ArrayList<Product>> getDecreaseList(String token, String type, String key, String time1, String time2, int p, int rollPage) {
        // Same service endpoint as the join detail list, selected by the "decrease_list" action
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getJoinDetailList("decrease_list", token, type, key, time1, time2, p, rollPage);
        Observable<ArrayList<Product>> tObservable = observable.map(new Function<ReceiveData.BaseResponse, ArrayList<Product>>() {
            @Override
            public ArrayList<Product> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Product> datas;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String deData = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getDecreaseList：" + deData);
                    Type collectionType = new TypeToken<ArrayList<Product>>() {
                    }.getType();
                    datas = mGson.fromJson(deData, collectionType);
                } else {
                    datas = new ArrayList<Product>();
                }
                return datas;
            }
        });
        return tObservable;
    }

    /**
     * Sends id under joindetail_del; the result is true when Result is "0" and false for any other
     * Result, and Data is ignored.
     */
    @Override
    public Observable<Boolean> undoJoinDetail(String token, int id) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .undoJoinDetail("joindetail_del", token, id);
        // Result is compared by calling equals on it, so a reply without Result throws inside map
        // and reaches subscribers as onError rather than false.
        Observable<Boolean> tObservable = observable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                Boolean datas;
                if (baseResponse.Result.equals("0")) {
                    datas = true;
                } else {
                    datas = false;
                }
                return datas;
            }
        });
        return tObservable;
    }

    /**
     * Counterpart of undoJoinDetail for the decrease_del action, with the same Result-only success
     * test.
     */
    @Override
    public Observable<Boolean> undoDecrease(String token, int id) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .undoDecrease("decrease_del", token, id);
        Observable<Boolean> tObservable = observable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                Boolean datas;
                if (baseResponse.Result.equals("0")) {
                    datas = true;
                } else {
                    datas = false;
                }
                return datas;
            }
        });
        return tObservable;
    }
}
