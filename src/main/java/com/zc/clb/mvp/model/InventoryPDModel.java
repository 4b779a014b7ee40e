/*
 * Manages a server-side stock list. It reads the list page by page, adds entries by barcode,
 * changes or deletes an entry, and confirms the whole list in one request. Each call goes through
 * the UserService Retrofit interface with a fixed leading string, and a map step turns the
 * BaseResponse into a list or a Boolean. List readers Base64-decode Data and parse it with the
 * shared Gson only when Result is "0" and Data is neither empty nor "null"; otherwise they return
 * an empty list. Writers report Result "0" as true.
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
import com.zc.clb.mvp.contract.InventoryPDContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductPD;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class InventoryPDModel extends BaseModel implements InventoryPDContract.Model {

    /**
     * Gson shared by the list readers and by submitStock, which uses it to serialize its payload
     * before any request is made.
     */
    private Gson mGson;
    private Application mApplication;

    @Inject
    public InventoryPDModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }

    /**
     * Drops the Gson and Application references. After this, submitStock throws at once, and list
     * responses that are still pending fail inside map.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Fetches page p of rollPage stock entries and logs the decoded text. Any response other than
     * Result "0" with usable Data becomes an empty list.
     */
    @Override
    public Observable<ArrayList<Product>> GetStockList(String token, int p, int rollPage) {
        Observable<ReceiveData.BaseResponse> call = mRepositoryManager.obtainRetrofitService(UserService.class).getStockList("stockList",
                token, p,rollPage);
        return call.map(new Function<ReceiveData.BaseResponse, ArrayList<Product>>() {
            @Override
            public ArrayList<Product> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Product> lists;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String s = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("GetStockList：" + s);
                    lists = mGson.fromJson(s, new TypeToken<ArrayList<Product>>() {
                    }.getType());
                } else
                    lists = new ArrayList<>();
                return lists;
            }
        });
    }

    /**
     * Sends a barcode and reads the product list returned in Data, with the same empty-list
     * fallback. Unlike GetStockList, it logs nothing.
     */
    @Override
    public Observable<ArrayList<Product>> inStockByBarcode(String token, String barcode) {
        Observable<ReceiveData.BaseResponse> call = mRepositoryManager.obtainRetrofitService(UserService.class).inStockByBarcode("inStockByBarcode",
                token, barcode);
        return call.map(new Function<ReceiveData.BaseResponse, ArrayList<Product>>() {
            @Override
            public ArrayList<Product> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Product> lists;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String s = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    lists = mGson.fromJson(s, new TypeToken<ArrayList<Product>>() {
                    }.getType());
                } else
                    lists = new ArrayList<>();
                return lists;
            }
        });
    }

    /**
     * Sets the count of entry id to num; true only when Result equals "0", and Data is not read.
     */
    @Override
    public Observable<Boolean> updateStockNumber(String token, int id, int num) {
        Observable<ReceiveData.BaseResponse> call = mRepositoryManager.obtainRetrofitService(UserService.class).changeStockNum("changeStockNum",
                token,id, num);
        return call.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                return baseResponse.Result.equals("0");
            }
        });
    }

    /**
     * Deletes entry id and parses any returned Data as the product list, so a successful delete
     * with empty Data gives an empty list, just as a failure does.
     */
    @Override
    public Observable<ArrayList<Product>> deleteStock(String token, int id) {
        Observable<ReceiveData.BaseResponse> call = mRepositoryManager.obtainRetrofitService(UserService.class).delStock("delStock",
                token,id);
        return call.map(new Function<ReceiveData.BaseResponse, ArrayList<Product>>() {
            @Override
            public ArrayList<Product> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Product> lists;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String s = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    lists = mGson.fromJson(s, new TypeToken<ArrayList<Product>>() {
                    }.getType());
                } else
                    lists = new ArrayList<>();
                return lists;
            }
        });
    }

    /**
     * Keeps only each product's id and numbers in a ProductPD, then sends the whole list as one
     * Gson JSON string. Example: products with ids 5 and 9 become a two-element JSON array, and an
     * empty list sends "[]". A null products list throws while the list is built, before any
     * Observable exists.
     */
    @Override
    public Observable<Boolean> submitStock(String token, List<Product> products) {
        ArrayList<ProductPD> pd = new ArrayList<>();
        for (Product product : products)
            pd.add(new ProductPD(product.id,product.numbers));
        Observable<ReceiveData.BaseResponse> call = mRepositoryManager.obtainRetrofitService(UserService.class).confirmStock("confirmStock",
                token,mGson.toJson(pd));
        return call.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                return baseResponse.Result.equals("0");
            }
        });
    }
}
