/*
 * Fetches inventory data for an activity-scoped screen: pages of products, a product's break-up
 * details, a category tree and pages of suppliers, and it also submits a break-up. Each method
 * gets the UserService Retrofit interface from the repository manager and calls one endpoint with
 * a fixed leading string plus the caller's arguments. It then converts the BaseResponse in a map
 * step. A read is parsed only when Result is "0" and Data is neither empty nor the text "null";
 * Data is then Base64-decoded and parsed with the shared Gson. Any other response gives an empty
 * list or a default-constructed object instead of an error, and the write reports only a Boolean.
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
import com.zc.clb.mvp.contract.InventoryContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.Break;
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
public class InventoryModel extends BaseModel implements InventoryContract.Model {

    /**
     * Shared Gson used inside every map step. onDestroy sets it to null, so a response that
     * arrives after onDestroy throws a NullPointerException inside map, and the subscriber gets
     * that as an error.
     */
    private Gson mGson;
    private Application mApplication;

    @Inject
    public InventoryModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    /**
     * Returns one page of products filtered by supplier id, the two category ids, keyword and
     * barcode; p and rollPage go to the service unchanged. Example: Result "1", or Result "0" with
     * Data "" or "null", each yields an empty list, so the caller sees a rejected request and an
     * empty page the same way.
     */
    @Override
    public Observable<ArrayList<Product>> getProductList(String token, String supplierid, String bcatid, String scatid, String key, String barcode, int p, int rollPage) {
        Observable<ReceiveData.BaseResponse> call = mRepositoryManager.obtainRetrofitService(UserService.class).getProductList("lists", token,supplierid,bcatid,scatid,key, barcode, p, rollPage);

        return call.map(new Function<ReceiveData.BaseResponse, ArrayList<Product>>() {
            @Override
            public ArrayList<Product> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Product> lists;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    // Base64.DEFAULT decoding throws IllegalArgumentException on malformed input;
                    // thrown inside map, that reaches the subscriber as onError. The bytes become
                    // text with the platform default charset.
                    String s = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("transfersAddLists：" + s);
                    lists = mGson.fromJson(s, new TypeToken<ArrayList<Product>>() {
                    }.getType());
                } else
                    lists = new ArrayList<>();
                return lists;
            }
        });
    }

    /**
     * Loads break-up information for product id. A response that fails the checks yields new
     * Break() with its default field values rather than an error.
     */
    @Override
    public Observable<Break> BreakUpProduct(String token, int id) {
        Observable<ReceiveData.BaseResponse> call = mRepositoryManager.obtainRetrofitService(UserService.class).BreakUpProduct("breakupInfo", token,
                id);
        return call.map(new Function<ReceiveData.BaseResponse, Break>() {
            @Override
            public Break apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                Break lists;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String s = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getProductTree：" + s);
                    lists = mGson.fromJson(s, new TypeToken<Break>() {
                    }.getType());
                } else
                    lists = new Break();
                return lists;
            }
        });
    }

    /**
     * Sends the break-up fields exactly as given and ignores Data. The Boolean is true only for
     * Result "0"; a null Result throws inside map and arrives as an error, not as false.
     */
    @Override
    public Observable<Boolean> BreakGo(String token, int id, String name, String cnumber, String numbers, String spec, String sell_price, String barcode) {
        Observable<ReceiveData.BaseResponse> call = mRepositoryManager.obtainRetrofitService(UserService.class).BreakUp("breakup", token,
                id,name,cnumber,numbers,spec,sell_price,barcode);
        return call.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                return baseResponse.Result.equals("0");
            }
        });
    }

    /**
     * Loads the category tree under parent pid, with the same decode-or-empty-list rule as
     * getProductList.
     */
    @Override
    public Observable<ArrayList<ProductType>> getProductTree(String token, int pid) {
        Observable<ReceiveData.BaseResponse> call = mRepositoryManager.obtainRetrofitService(UserService.class).getProductTree("tree", token,
                pid);
        return call.map(new Function<ReceiveData.BaseResponse, ArrayList<ProductType>>() {
            @Override
            public ArrayList<ProductType> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<ProductType> lists;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String s = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getProductTree：" + s);
                    lists = mGson.fromJson(s, new TypeToken<ArrayList<ProductType>>() {
                    }.getType());
                } else
                    lists = new ArrayList<>();
                return lists;
            }
        });
    }

    /**
     * Pages through suppliers matching key; p and rollPage pass straight to the service, and
     * failures give an empty list.
     */
    @Override
    public Observable<ArrayList<Supplier>> getSupplierList(String token, String key, int p, int rollPage) {
        Observable<ReceiveData.BaseResponse> call = mRepositoryManager.obtainRetrofitService(UserService.class).getSupplierList("lists", token, key, p, rollPage);

        return call.map(new Function<ReceiveData.BaseResponse, ArrayList<Supplier>>() {
            @Override
            public ArrayList<Supplier> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Supplier> lists;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String s = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getSupplierList：" + s);
                    lists = mGson.fromJson(s, new TypeToken<ArrayList<Supplier>>() {
                    }.getType());
                } else
                    lists = new ArrayList<>();
                return lists;
            }
        });
    }

    /**
     * Clears the injected references after the base cleanup; any map step that runs afterwards
     * fails on the null Gson.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
