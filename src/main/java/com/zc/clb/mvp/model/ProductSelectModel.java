/*
 * Loads what a product picker needs, namely filtered product pages, the product-type tree and
 * suppliers, and deletes products through the UserService Retrofit interface. The three list
 * methods share one decoding path: check Result and Data, Base64-decode Data, and parse the JSON
 * with the injected Gson into a typed ArrayList. Any other reply becomes an empty list.
 * deleteProduct instead hands back the raw BaseResponse, so the caller reads Result itself. The
 * list mapping reads mGson lazily, so subscriptions should run before onDestroy clears it.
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
import com.zc.clb.mvp.contract.ProductSelectContract;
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
public class ProductSelectModel extends BaseModel implements ProductSelectContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Dagger supplies the arguments; the repository manager is stored by BaseModel and used as
     * mRepositoryManager below.
     */
    @Inject
    public ProductSelectModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    /**
     * After the base cleanup, clears the Gson and Application references, so a list mapped later
     * would find mGson null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Sends the "change_product" action to the inventory product endpoint. It passes the supplier
     * id, the two category ids and the search key as strings, plus p and rollPage unchanged.
     */
    @Override
    public Observable<ArrayList<Product>> getProductList(String token, String supplierid, String bcatid, String scatid, String key, int p, int rollPage) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getInventoryProductList("change_product", token, supplierid, bcatid, scatid, key, p, rollPage);
        return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<Product>>() {
            @Override
            public ArrayList<Product> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Product> list;
                // Result "0" with Data "null" or "" skips decoding and yields an empty list; so
                // does any other Result, for example "1".
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String datastr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("transfersAddLists：" + datastr);
                    // The TypeToken keeps the element type Product at run time, so Gson fills
                    // Product objects.
                    list = mGson.fromJson(datastr, new TypeToken<ArrayList<Product>>() {
                    }.getType());
                } else {
                    list = new ArrayList<>();
                }
                return list;
            }
        });
    }

    /**
     * No map is applied here, so the Observable emits the server's BaseResponse as is, and a
     * non-"0" Result is neither an error nor false at this level.
     */
    @Override
    public Observable<ReceiveData.BaseResponse> deleteProduct(String token, int id) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .deleteProduct("del", token, id);
        return observable;
    }

    /**
     * Requests the "tree" action for parent id pid and parses the reply into ProductType entries.
     */
    @Override
    public Observable<ArrayList<ProductType>> getProductTree(String token, int pid) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getProductTree("tree", token, pid);

        return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<ProductType>>() {
            @Override
            public ArrayList<ProductType> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<ProductType> list;
                // The same guard as the product list applies, so an unsuccessful or empty reply
                // gives an empty tree list rather than null.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String datastr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getProductTree：" + datastr);
                    list = mGson.fromJson(datastr, new TypeToken<ArrayList<ProductType>>() {
                    }.getType());
                } else {
                    list = new ArrayList<>();
                }
                return list;
            }
        });
    }

    /**
     * Uses the "lists" action on the supplier endpoint and forwards key, p and rollPage untouched.
     */
    @Override
    public Observable<ArrayList<Supplier>> getSupplierList(String token, String key, int p, int rollPage) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getSupplierList("lists", token, key, p, rollPage);

        return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<Supplier>>() {
            @Override
            public ArrayList<Supplier> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Supplier> list;
                // Decoding runs only for a successful reply with real Data; otherwise subscribers
                // get an empty supplier list.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String datastr = new String(android.util.Base64.decode(baseResponse.Data, android.util.Base64.DEFAULT));
                    LogUtils.d("getSupplierList：" + datastr);
                    list = mGson.fromJson(datastr, new TypeToken<ArrayList<Supplier>>() {
                    }.getType());
                } else {
                    list = new ArrayList<>();
                }
                return list;
            }
        });
    }
}
