/*
 * Fetches mall data (activity lists, home banners, hot-selling products) and adds to or reads the
 * cart, all through the UserService obtained from the repository manager. Every method passes a
 * fixed action string as the first request argument and maps each response envelope the same way.
 * When Result is "0" and Data is neither empty nor the text "null", Data is Base64-decoded, logged
 * and parsed with Gson into the return type. Otherwise a freshly built empty object or list is
 * emitted. The Gson field is read inside those mappers and cleared by onDestroy.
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
import com.zc.clb.mvp.contract.Mall2Contract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.AddCartBean;
import com.zc.clb.mvp.model.entity.Banner;
import com.zc.clb.mvp.model.entity.CartInfo;
import com.zc.clb.mvp.model.entity.MallProduct;
import com.zc.clb.mvp.model.entity.SCActivity;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Implements Mall2Contract.Model on top of BaseModel, whose mRepositoryManager field supplies the
 * Retrofit services used below.
 */
@ActivityScope
public class Mall2Model extends BaseModel implements Mall2Contract.Model {
    /**
     * Read when each response arrives, not when the request is built, so it must stay set until
     * every returned Observable has finished.
     */
    private Gson mGson;
    private Application mApplication;

    @Inject
    public Mall2Model(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<SCActivity> getMallActivityList(String token, String activityid, int p, int rollPage) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager
                .obtainRetrofitService(UserService.class).getMallActivityList("activitylist",token,activityid,p,rollPage);
        // This method does not subscribe; the returned Observable emits one SCActivity per
        // response, and any exception thrown in apply reaches the subscriber as an error.
        return observable.map(new Function<ReceiveData.BaseResponse, SCActivity>() {
            @Override
            public SCActivity apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                // Default result: for Result "1", or Result "0" with Data "null", the subscriber
                // gets this empty SCActivity rather than null or an error.
                SCActivity list = new SCActivity();
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    // Data holds Base64 text, decoded to bytes and then to a String in the
                    // platform charset; invalid Base64 throws IllegalArgumentException, which ends
                    // the stream with an error.
                    String json = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getMallActivityList："+json);
                    // Malformed JSON makes Gson throw, so the stream errors instead of emitting
                    // the default.
                    list = mGson.fromJson(json, new TypeToken<SCActivity>() {
                    }.getType());
                }
                return list;
            }
        });
    }

    /**
     * Same envelope handling with action "homepagebanner"; the default is an empty ArrayList, so
     * callers can iterate when the server reports no data.
     */
    @Override
    public Observable<ArrayList<Banner>> getHomePageBanner(String token, String type) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager
                .obtainRetrofitService(UserService.class).getHomePageBanner("homepagebanner",token,type);
        return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<Banner>>() {
            @Override
            public ArrayList<Banner> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Banner> list = new ArrayList<>();
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String json = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getHomePageBanner："+json);
                    // The anonymous TypeToken subclass keeps ArrayList<Banner> so Gson builds
                    // Banner elements.
                    list = mGson.fromJson(json, new TypeToken<ArrayList<Banner>>() {
                    }.getType());
                }
                return list;
            }
        });
    }

    /**
     * Sends action "hotselllist" with pettype and the paging values p and rollPage passed through
     * unchanged.
     */
    @Override
    public Observable<ArrayList<MallProduct>> getProductList(String token, String pettype, int p, int rollPage) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager
                .obtainRetrofitService(UserService.class).getHotProductList("hotselllist",token,pettype,p,rollPage);
        return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<MallProduct>>() {
            @Override
            public ArrayList<MallProduct> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<MallProduct> list = new ArrayList<>();
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String json = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getProductList："+json);
                    list = mGson.fromJson(json, new TypeToken<ArrayList<MallProduct>>() {
                    }.getType());
                }
                return list;
            }
        });
    }

    /**
     * Adds product id with quantity numbers and propertyid under action "cart". A non-"0" Result
     * is not turned into an error; the empty AddCartBean is emitted and the caller must inspect
     * it.
     */
    @Override
    public Observable<AddCartBean> addProduct(String token, int id, int numbers, int propertyid) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager
                .obtainRetrofitService(UserService.class).addMallProduct("cart",token,id,numbers,propertyid);
        return observable.map(new Function<ReceiveData.BaseResponse, AddCartBean>() {
            @Override
            public AddCartBean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                AddCartBean list = new AddCartBean();
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String json = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("addProduct："+json);
                    list = mGson.fromJson(json, new TypeToken<AddCartBean>() {
                    }.getType());
                }
                return list;
            }
        });
    }

    /**
     * Reads the cart with action "getcartsp" using only the token, emitting an empty CartInfo by
     * default.
     */
    @Override
    public Observable<CartInfo> getCartInfo(String token) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager
                .obtainRetrofitService(UserService.class).getCartInfo("getcartsp",token);
        return observable.map(new Function<ReceiveData.BaseResponse, CartInfo>() {
            @Override
            public CartInfo apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                CartInfo list = new CartInfo();
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String json = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getCartInfo："+json);
                    list = mGson.fromJson(json, new TypeToken<CartInfo>() {
                    }.getType());
                }
                return list;
            }
        });
    }

    /**
     * Runs BaseModel's teardown first, then drops both references; requests must be finished or
     * disposed before this, since their mappers read mGson.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
