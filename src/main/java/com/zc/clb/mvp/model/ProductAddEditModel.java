/*
 * Supplies units, barcodes and single products, and submits product creation and updates, all
 * through UserService. Each method sends a fixed action name and the token, then maps the
 * BaseResponse. The fetch methods Base64-decode Data and parse it with the injected Gson when
 * Result is "0" and Data is neither empty nor "null", and otherwise return an empty list or
 * object. Add and edit report only whether Result is "0". mGson is cleared in onDestroy, so that
 * call should come after pending requests complete.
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
import com.zc.clb.mvp.contract.ProductAddEditContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.Unit;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class ProductAddEditModel extends BaseModel implements ProductAddEditContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ProductAddEditModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Clears both references. The mapping functions of getUnits and getProduct need mGson for each
     * response, so no request may be in flight after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mGson!=null)
            mGson=null;
        if(mApplication !=null)
            mApplication =null;
    }

    /**
     * Always requests p 1 and rollPage 500 in a single call; entries beyond that one page are
     * never fetched.
     */
    @Override
    public Observable<ArrayList<Unit>> getUnits(String token) {
        Observable<ReceiveData.BaseResponse> observer = mRepositoryManager.obtainRetrofitService(UserService.class).getUnits("unitLists", token,1,500);
        return observer.map(new Function<ReceiveData.BaseResponse, ArrayList<Unit>>(){

            @Override
            public ArrayList<Unit> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Unit>   data;
                // Example: Result "0" with Data "null" skips parsing and emits an empty list, and
                // so does any Result other than "0".
                if (baseResponse.Result.equals("0")
                        && !TextUtils.isEmpty(baseResponse.Data)
                        && !baseResponse.Data.equals("null")) {
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getUnitList："+jsonStr);
                    data = mGson.fromJson(jsonStr, new TypeToken<ArrayList<Unit>>() {}.getType());
                } else {
                    data = new ArrayList<>();
                }
                return data;
            }
        });

    }

    /**
     * Forwards every field as a string, in the order the service method takes them, with the
     * action "add". Emits true only for Result "0"; Data is not read.
     */
    @Override
    public Observable<Boolean> addProduct(String token, String supplierid, String barcode, String nodaze, String is_minus, String name, String pym, String spec, String unit, String bcatid, String scatid, String purchase_price, String sell_price, String member_price, String brandid, String start_inventory, String is_remind, String remind) {
        Observable<ReceiveData.BaseResponse> observer = mRepositoryManager.obtainRetrofitService(UserService.class).addProduct("add", token, supplierid,barcode, nodaze,is_minus,name,pym,spec,unit,bcatid,scatid,purchase_price,sell_price,member_price,brandid,start_inventory,is_remind,remind);
        return observer.map(new Function<ReceiveData.BaseResponse, Boolean>(){

            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                return baseResponse.Result.equals("0") ? true : false;
            }

        });
    }

    /**
     * Works like addProduct but uses action "edit" and sends id before supplierid. It takes no
     * start_inventory argument, so that field is not sent.
     */
    @Override
    public Observable<Boolean> editProduct(String token, String id, String supplierid, String barcode, String nodaze, String is_minus, String name, String pym, String spec, String unit, String bcatid, String scatid, String purchase_price, String sell_price, String member_price, String brandid, String is_remind, String remind) {
        Observable<ReceiveData.BaseResponse> observer = mRepositoryManager.obtainRetrofitService(UserService.class).editProduct("edit", token, id,supplierid,barcode, nodaze,is_minus,name,pym,spec,unit,bcatid,scatid,purchase_price,sell_price,member_price,brandid,is_remind,remind);
        return observer.map(new Function<ReceiveData.BaseResponse, Boolean>(){

            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                return baseResponse.Result.equals("0") ? true : false;
            }

        });
    }

    @Override
    public Observable<String> getBarCode(String token) {
        Observable<ReceiveData.BaseResponse> observer = mRepositoryManager.obtainRetrofitService(UserService.class).getBarCode("getbarcode", token);
        return observer.map(new Function<ReceiveData.BaseResponse, String>(){
            @Override
            public String apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                // Data becomes plain decoded text with no JSON parsing. Any Result other than "0"
                // yields an empty string.
                return baseResponse.Result.equals("0")? new String(Base64.decode(baseResponse.Data, Base64.DEFAULT)) : "";
            }
        });

    }

    /**
     * Looks up one Product by id. When the checks fail, a new Product() is emitted, never null.
     */
    @Override
    public Observable<Product> getProduct(String token, String id) {
        Observable<ReceiveData.BaseResponse> observer = mRepositoryManager.obtainRetrofitService(UserService.class).getProduct("productInfo", token,id);
        return observer.map(new Function<ReceiveData.BaseResponse, Product>(){
            @Override
            public Product apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                Product   data;
                if (baseResponse.Result.equals("0")
                        && !TextUtils.isEmpty(baseResponse.Data)
                        && !baseResponse.Data.equals("null")) {
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getProduct："+jsonStr);
                    data = mGson.fromJson(jsonStr, new TypeToken<Product>() {}.getType());
                } else {
                    data = new Product();
                }
                return data;
            }
        });

    }
}
