/*
 * Loads product lists, product trees and supplier lists, and deletes products, through
 * UserService. The fetch methods share one mapping rule: when Result is "0" and Data is neither
 * empty nor the text "null", Data is Base64-decoded, logged and parsed into a typed list with the
 * injected Gson; otherwise an empty list is emitted. deleteProduct returns the unmapped response.
 * mGson is cleared in onDestroy, so that should follow the end of any pending fetch.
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
import com.zc.clb.mvp.contract.ProductListContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductType;
import com.zc.clb.mvp.model.entity.Supplier;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class ProductListModel extends BaseModel implements ProductListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ProductListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Forwards the supplierid, bcatid, scatid and key filters, with p and rollPage, to the service
     * unchanged under the action "lists".
     */
    @Override
    public Observable<ArrayList<Product>> getProductList(String token, String supplierid, String bcatid, String scatid, String key, int p, int rollPage) {
        Observable<ReceiveData.BaseResponse> observer = mRepositoryManager.obtainRetrofitService(UserService.class).getProductList("lists", token,supplierid,bcatid,scatid,key,p,rollPage);
        return observer.map(new Function<ReceiveData.BaseResponse, ArrayList<Product>>(){

            @Override
            public ArrayList<Product> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Product>   data;
                // Example: Result "0" with an empty Data gives an empty list; a bad Base64 or JSON
                // payload instead surfaces as onError.
                if (baseResponse.Result.equals("0")
                        && !TextUtils.isEmpty(baseResponse.Data)
                        && !baseResponse.Data.equals("null")) {
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    // The decoded JSON is logged under the tag text transfersAddLists.
                    LogUtils.d("transfersAddLists："+jsonStr);
                    data = mGson.fromJson(jsonStr, new TypeToken<ArrayList<Product>>() {}.getType());
                } else {
                    data = new ArrayList<>();
                }
                return data;
            }
        });

    }

    /**
     * Returns the raw BaseResponse without mapping, so the caller has to check Result itself to
     * learn how the delete went.
     */
    @Override
    public Observable<ReceiveData.BaseResponse> deleteProduct(String token, int id) {
        Observable<ReceiveData.BaseResponse> observer = mRepositoryManager.obtainRetrofitService(UserService.class).deleteProduct("del", token,id);
        return observer;

    }

    /**
     * Fetches ProductType entries for the given pid with the action "tree", using the shared
     * checks and an empty list on failure.
     */
    @Override
    public Observable<ArrayList<ProductType>> getProductTree(String token, int pid) {
        Observable<ReceiveData.BaseResponse> observer = mRepositoryManager.obtainRetrofitService(UserService.class).getProductTree("tree", token,pid);
        return observer.map(new Function<ReceiveData.BaseResponse, ArrayList<ProductType>>(){
            @Override
            public ArrayList<ProductType> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<ProductType>   data;
                if (baseResponse.Result.equals("0")
                        && !TextUtils.isEmpty(baseResponse.Data)
                        && !baseResponse.Data.equals("null")) {
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getProductTree："+jsonStr);
                    data = mGson.fromJson(jsonStr, new TypeToken<ArrayList<ProductType>>() {}.getType());
                } else {
                    data = new ArrayList<>();
                }
                return data;
            }
        });

    }

    /**
     * Sends the same "lists" action as getProductList, but through the service's getSupplierList
     * method, with key and paging. The result is parsed into Supplier entries.
     */
    @Override
    public Observable<ArrayList<Supplier>> getSupplierList(String token,String key, int p, int rollPage) {
        Observable<ReceiveData.BaseResponse> observer = mRepositoryManager.obtainRetrofitService(UserService.class).getSupplierList("lists", token,key,p,rollPage);
        return observer.map(new Function<ReceiveData.BaseResponse, ArrayList<Supplier>>(){
            @Override
            public ArrayList<Supplier> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Supplier>   data;
                if (baseResponse.Result.equals("0")
                        && !TextUtils.isEmpty(baseResponse.Data)
                        && !baseResponse.Data.equals("null")) {
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getSupplierList："+jsonStr);
                    data = mGson.fromJson(jsonStr, new TypeToken<ArrayList<Supplier>>() {}.getType());
                } else {
                    data = new ArrayList<>();
                }
                return data;
            }
        });
    }

    /**
     * Clears both references after the base cleanup; fetches whose responses arrive later would
     * find mGson null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson=null;
        mApplication=null;
    }


}
