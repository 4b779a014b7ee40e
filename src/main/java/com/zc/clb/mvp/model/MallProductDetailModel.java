/*
 * Loads one mall product's details, adds a product with a chosen property and quantity to the
 * cart, and reads the cart summary. Each goes through a UserService call that takes an action
 * string and the caller's token. A successful response has Result "0" and a Data payload that is
 * neither empty nor the text "null"; such a payload is Base64-decoded, logged, and parsed by the
 * injected Gson. Any other response yields a default-constructed object instead of an error.
 * onDestroy clears the injected references, so pending mappings must finish first.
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
import com.zc.clb.mvp.contract.MallProductDetailContract;
import com.zc.clb.mvp.model.api.ReceiveData.BaseResponse;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.AddCartBean;
import com.zc.clb.mvp.model.entity.CartInfo;
import com.zc.clb.mvp.model.entity.MallProduct;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class MallProductDetailModel extends BaseModel implements MallProductDetailContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MallProductDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * agentid is sent before the product id under the "productdetail" action. A failed lookup
     * emits an empty MallProduct, so callers cannot tell "not found" from an object whose fields
     * hold defaults.
     */
    @Override
    public Observable<MallProduct> getProduct(String token,int agentid, int id) {
        Observable<BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getMallProduct("productdetail", token,agentid, id);
        return responseObservable.map(new Function<BaseResponse, MallProduct>() {
            @Override
            public MallProduct apply(@NonNull BaseResponse baseResponse) throws Exception {
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getMallProduct：" + jsonStr);
                    return mGson.fromJson(jsonStr, new TypeToken<MallProduct>() {
                    }.getType());
                }
                return new MallProduct();
            }
        });
    }

    /**
     * Sends the same "cart" action and arguments as the activity model's addToCart, but through
     * addMallProduct, and parses the payload as AddCartBean instead of MallProduct.
     */
    @Override
    public Observable<AddCartBean> addProduct(String token, int id,int numbers,int propertyid) {
        Observable<BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .addMallProduct("cart", token,id,numbers,propertyid);
        return responseObservable.map(new Function<BaseResponse, AddCartBean>() {
            @Override
            public AddCartBean apply(@NonNull BaseResponse baseResponse) throws Exception {
                // The literal "null" check keeps a placeholder payload from reaching the Base64
                // decoder; such responses fall through to the empty AddCartBean.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getCartBean：" + jsonStr);
                    return mGson.fromJson(jsonStr, new TypeToken<AddCartBean>() {
                    }.getType());
                }
                return new AddCartBean();
            }
        });
    }

    /**
     * Mirrors the activity model's getCartInfo: "getcartsp" action, decode on success, default
     * CartInfo otherwise.
     */
    @Override
    public Observable<CartInfo> getCartInfo(String token) {
        Observable<BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getCartInfo("getcartsp", token);
        return responseObservable.map(new Function<BaseResponse, CartInfo>() {
            @Override
            public CartInfo apply(@NonNull BaseResponse baseResponse) throws Exception {
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getCartInfo：" + jsonStr);
                    return mGson.fromJson(jsonStr, new TypeToken<CartInfo>() {
                    }.getType());
                }
                return new CartInfo();
            }
        });
    }

    /**
     * Drops Gson and Application after the base teardown; any mapping that runs later would find
     * mGson null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
