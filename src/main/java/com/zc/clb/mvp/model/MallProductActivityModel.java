/*
 * Fetches mall data (product pages, the category tree, agent, brand and pet-type lists, activity
 * products and cart info) and adds items to the cart. Each method asks the repository manager for
 * the Retrofit UserService and calls it with a fixed action string and the caller's token. Every
 * method except deleteProduct maps the raw BaseResponse through the same rule. When Result is "0"
 * and Data is neither empty nor the text "null", Data is Base64-decoded, logged, and parsed by the
 * injected Gson into the return type. Otherwise the method emits an empty list or a freshly
 * constructed object. The Gson and Application references are held from injection until onDestroy
 * clears them.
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
import com.zc.clb.mvp.contract.MallProductActivityContract;
import com.zc.clb.mvp.model.api.ReceiveData.BaseResponse;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.Agent;
import com.zc.clb.mvp.model.entity.Brand;
import com.zc.clb.mvp.model.entity.CartInfo;
import com.zc.clb.mvp.model.entity.MallProduct;
import com.zc.clb.mvp.model.entity.PetType;
import com.zc.clb.mvp.model.entity.ProductType;
import com.zc.clb.mvp.model.entity.SCActivity;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Bound to the activity scope, so one instance serves every request made while that activity's
 * component lives.
 */
@ActivityScope
public class MallProductActivityModel extends BaseModel implements MallProductActivityContract.Model {
    /**
     * Parser shared by every mapping function below; it is set to null in onDestroy, so mappings
     * must have run before then.
     */
    private Gson mGson;
    private Application mApplication;

    /**
     * Dependencies arrive through injection; the base class keeps the repository manager as
     * mRepositoryManager, which every request method uses.
     */
    @Inject
    public MallProductActivityModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * The argument order here differs from the service call: pettype comes second here but is
     * passed after bcatid and scatid below, matching the service's parameter order. p and rollPage
     * are forwarded unchanged.
     */
    @Override
    public Observable<ArrayList<MallProduct>> getProductList(String token, String brandid
            ,String pettype, String bcatid, String scatid,String agentid, String searchresult, int p, int rollPage) {
        Observable<BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getMallProductList("lists", token, brandid,bcatid, scatid,pettype, agentid, searchresult, p, rollPage);
        return responseObservable.map(new Function<BaseResponse, ArrayList<MallProduct>>() {
            @Override
            public ArrayList<MallProduct> apply(@NonNull BaseResponse baseResponse) throws Exception {
                // Result "0" alone is not enough. Data must also hold text, and the literal string
                // "null" is treated like an empty payload, so both fall through to the empty
                // result instead of reaching the decoder.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    // Base64.DEFAULT tolerates line breaks in the encoded text; new String turns
                    // the decoded bytes into the JSON text using the platform default charset.
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getProductList：" + jsonStr);
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds MallProduct objects rather than untyped maps.
                    return mGson.fromJson(jsonStr, new TypeToken<ArrayList<MallProduct>>() {
                    }.getType());
                }
                // A failed result or a blank payload becomes an empty list rather than an error,
                // so the stream completes normally and the caller simply sees no items.
                return new ArrayList<>();
            }
        });
    }

    /**
     * Sends pid with the "tree" action and applies the same success check, decoding and empty-list
     * fallback as getProductList, with ProductType elements.
     */
    @Override
    public Observable<ArrayList<ProductType>> getProductTree(String token,int pid) {
        Observable<BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getProductTree("tree", token,pid);
        return responseObservable.map(new Function<BaseResponse, ArrayList<ProductType>>() {
            @Override
            public ArrayList<ProductType> apply(@NonNull BaseResponse baseResponse) throws Exception {
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getProductTree：" + jsonStr);
                    return mGson.fromJson(jsonStr, new TypeToken<ArrayList<ProductType>>() {
                    }.getType());
                }
                return new ArrayList<>();
            }
        });
    }

    /**
     * Same request-decode-fallback sequence as getProductList, with the "agentlist" action and
     * Agent elements.
     */
    @Override
    public Observable<ArrayList<Agent>> getAgentList(String token, int p, int rollPage) {
        Observable<BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getAgentList("agentlist", token, p, rollPage);
        return responseObservable.map(new Function<BaseResponse, ArrayList<Agent>>() {
            @Override
            public ArrayList<Agent> apply(@NonNull BaseResponse baseResponse) throws Exception {
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getAgentList：" + jsonStr);
                    return mGson.fromJson(jsonStr, new TypeToken<ArrayList<Agent>>() {
                    }.getType());
                }
                return new ArrayList<>();
            }
        });
    }

    /**
     * Brands are requested for the given agentid with the "brand" action, and the result is
     * decoded exactly as in getProductList.
     */
    @Override
    public Observable<ArrayList<Brand>> getBrandList(String token, int agentid, int p, int rollPage) {
        Observable<BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getBrandList("brand", token, agentid,p, rollPage);
        return responseObservable.map(new Function<BaseResponse, ArrayList<Brand>>() {
            @Override
            public ArrayList<Brand> apply(@NonNull BaseResponse baseResponse) throws Exception {
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getBrandList：" + jsonStr);
                    return mGson.fromJson(jsonStr, new TypeToken<ArrayList<Brand>>() {
                    }.getType());
                }
                return new ArrayList<>();
            }
        });
    }

    /**
     * Pet types use the "pettypelist" action; the token comes before the two paging values, and
     * the result is decoded as in getProductList.
     */
    @Override
    public Observable<ArrayList<PetType>> getPetTypeList(String token, int p, int rollPage) {
        Observable<BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getPetTypeList("pettypelist", token,p, rollPage);
        return responseObservable.map(new Function<BaseResponse, ArrayList<PetType>>() {
            @Override
            public ArrayList<PetType> apply(@NonNull BaseResponse baseResponse) throws Exception {
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getPetTypeList：" + jsonStr);
                    return mGson.fromJson(jsonStr, new TypeToken<ArrayList<PetType>>() {
                    }.getType());
                }
                return new ArrayList<>();
            }
        });
    }

    /**
     * Unlike the list calls, the payload is a single SCActivity. On failure a default-constructed
     * SCActivity is emitted, so callers must judge "no data" from its default field values.
     */
    @Override
    public Observable<SCActivity> getActivityProduct(String token, int typeid, String goodsids, int p, int rollPage) {
        Observable<BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getActivityProductList("activitychildtypelist", token, typeid, goodsids, p, rollPage);
        return responseObservable.map(new Function<BaseResponse, SCActivity>() {
            @Override
            public SCActivity apply(@NonNull BaseResponse baseResponse) throws Exception {
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getActivityProduct：" + jsonStr);
                    return mGson.fromJson(jsonStr, new TypeToken<SCActivity>() {
                    }.getType());
                }
                return new SCActivity();
            }
        });
    }

    /**
     * The response is returned without mapping, so the caller reads Result and Message itself and
     * no Base64 decoding takes place.
     */
    @Override
    public Observable<BaseResponse> deleteProduct(String token, int id) {
        Observable<BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .deleteProduct("del", token, id);
        return responseObservable;
    }

    /**
     * Sends the "cart" action with id, numbers and propertyid; a successful payload is parsed as a
     * MallProduct, and any other response yields an empty MallProduct rather than an error.
     */
    @Override
    public Observable<MallProduct> addToCart(String token, int id,int numbers,int propertyid) {
        Observable<BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .addCart("cart", token, id, numbers, propertyid);
        return responseObservable.map(new Function<BaseResponse, MallProduct>() {
            @Override
            public MallProduct apply(@NonNull BaseResponse baseResponse) throws Exception {
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("addToCart：" + jsonStr);
                    return mGson.fromJson(jsonStr, new TypeToken<MallProduct>() {
                    }.getType());
                }
                return new MallProduct();
            }
        });
    }

    /**
     * Fetches the cart summary with the "getcartsp" action, falling back to a default CartInfo
     * when there is no usable payload.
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
     * Clears the injected references after the base teardown; requests created earlier should be
     * finished or disposed by now, because their mappings read mGson.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
