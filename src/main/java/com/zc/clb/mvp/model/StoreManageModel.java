/*
 * Loads the store list and switches the active store by calling UserService, obtained from the
 * repository manager, with a fixed action string, the caller's token and the request arguments.
 * Each reply is a BaseResponse whose Data field holds Base64-encoded JSON. The map step decodes
 * that JSON and parses it with the injected Gson into Store objects. A reply that is unsuccessful
 * or empty becomes an empty list or a blank Store rather than a stream error, so subscribers see
 * errors only from the call itself or from decoding.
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
import com.zc.clb.mvp.contract.StoreManageContract;
import com.zc.clb.mvp.model.api.ReceiveData.BaseResponse;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.Store;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class StoreManageModel extends BaseModel implements StoreManageContract.Model {
    /**
     * Parser shared by both mapping functions; it is read when a reply arrives, not when the
     * Observable is built.
     */
    private Gson mGson;
    private Application mApplication;

    @Inject
    public StoreManageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Calls the service with the action "changeShopList" and passes p and rollPage through
     * unchanged.
     */
    @Override
    public Observable<ArrayList<Store>> getStoreList(String token, int p, int rollPage) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).getStoreList("changeShopList",token, p, rollPage);
        return observable.map(new Function<BaseResponse, ArrayList<Store>>() {
            @Override
            public ArrayList<Store> apply(@NonNull BaseResponse baseResponse) throws Exception {
                ArrayList<Store> stores;
                // Success needs Result equal to "0" and a non-empty Data that is not the text
                // "null". For example, Result "0" with Data "null" takes the else branch. A null
                // Result throws here, which ends the stream with an error.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")){
                    String json = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getStoreList："+json);
                    // The anonymous TypeToken keeps the element type ArrayList<Store>, which
                    // erasure would otherwise lose; Data "W10=" decodes to "[]" and gives an empty
                    // list.
                    stores =  mGson.fromJson(json, new TypeToken<ArrayList<Store>>() {}.getType());
                }else {
                    stores = new ArrayList<>();
                }
                return stores;
            }
        });
    }

    /**
     * Uses the same decode path as getStoreList, but with the action "changeShop" and a single
     * Store as the result.
     */
    @Override
    public Observable<Store> changeShop(String token, int id) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).changeShop("changeShop",token, id);
        return observable.map(new Function<BaseResponse, Store>() {
            @Override
            public Store apply(@NonNull BaseResponse baseResponse) throws Exception {
                Store store;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")){
                    String json = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("changeShop："+json);
                    store =  mGson.fromJson(json, new TypeToken<Store>() {}.getType());
                }else {
                    // A blank Store, with its fields left at their defaults, stands for a failed
                    // or empty reply.
                    store = new Store();
                }
                return store;
            }
        });
    }

    @Override
    public Observable<BaseResponse> delShop(String token, int id) {
        return null;
    }

    /**
     * Releases the parser and application references once the owning screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
