/*
 * Fetches running-water records from the remote UserService and turns each encoded response into
 * an entity the presenter can use. Each of the three methods builds a Retrofit call through the
 * inherited repository manager, then maps the BaseResponse. When Result is "0" and Data holds real
 * content, Data is Base64-decoded, logged and parsed by the injected Gson into the target type.
 * Otherwise an empty entity is emitted instead of an error. No scheduler is set here, so threading
 * is left to the caller, and onDestroy drops the Gson reference that every mapper reads.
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
import com.zc.clb.mvp.contract.RunningWaterContract;
import com.zc.clb.mvp.model.api.ReceiveData.BaseResponse;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.CFBRW;
import com.zc.clb.mvp.model.entity.CardRW;
import com.zc.clb.mvp.model.entity.WaterProduct;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class RunningWaterModel extends BaseModel implements RunningWaterContract.Model {
    /**
     * Shared by every response mapper below; set by injection and cleared in onDestroy.
     */
    private Gson mGson;
    private Application mApplication;

    /**
     * Built through dependency injection; the repository manager is handed to BaseModel, which
     * makes it available as mRepositoryManager for the service lookups below.
     */
    @Inject
    public RunningWaterModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * The mappers read mGson only when a response arrives, so a response that comes in after this
     * call calls fromJson on null and fails inside map with a NullPointerException.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * Every argument is forwarded unchanged, but the request goes through the service's getCardRW
     * with ctype first and token second, so the argument order differs from this method's
     * signature.
     */
    @Override
    public Observable<WaterProduct> getProductRW(String token, String ctype, String key, String time1, String time2, String managerid, String paytype, String way, int p, int rollPage) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).getCardRW(ctype, token, key, time1, time2, managerid, paytype, way, p, rollPage);

        return observable
                .map(new Function<BaseResponse, WaterProduct>() {
                    @Override
                    public WaterProduct apply(@NonNull BaseResponse baseResponse) throws Exception {
                        WaterProduct data;
                        // The literal text "null" is treated like empty Data. For example, Result
                        // "2" with any Data, or Result "0" with Data "", both yield a fresh
                        // WaterProduct. A null Result throws here and reaches subscribers as
                        // onError.
                        if (baseResponse.Result.equals("0")
                                && !TextUtils.isEmpty(baseResponse.Data)
                                && !baseResponse.Data.equals("null")) {
                            // Base64.DEFAULT accepts the padded form with line breaks. The bytes
                            // become text with the platform default charset, UTF-8 on Android.
                            // Malformed Base64 throws IllegalArgumentException, which RxJava
                            // passes to onError.
                            String d = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("getProductRW：" + d);
                            // The anonymous TypeToken subclass gives Gson the target type;
                            // malformed JSON throws JsonSyntaxException into onError.
                            data = mGson.fromJson(d, new TypeToken<WaterProduct>() {
                            }.getType());
                        } else {
                            data = new WaterProduct();
                        }
                        return data;
                    }
                });
    }

    /**
     * Same service call and decode flow as getProductRW, except that isnew fills the slot where
     * getProductRW passes way, and the result is parsed as CardRW.
     */
    @Override
    public Observable<CardRW> getCardRW(String token, String ctype, String key, String time1, String time2, String managerid, String paytype, String isnew, int p, int rollPage) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).getCardRW(ctype, token, key, time1, time2, managerid, paytype, isnew, p, rollPage);

        return observable
                .map(new Function<BaseResponse, CardRW>() {
                    @Override
                    public CardRW apply(@NonNull BaseResponse baseResponse) throws Exception {
                        CardRW data;
                        // The same three tests as above decide between parsing and an empty
                        // CardRW.
                        if (baseResponse.Result.equals("0")
                                && !TextUtils.isEmpty(baseResponse.Data)
                                && !baseResponse.Data.equals("null")) {
                            String d = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("getCardRW：" + d);
                            data = mGson.fromJson(d, new TypeToken<CardRW>() {
                            }.getType());
                        } else {
                            data = new CardRW();
                        }
                        return data;
                    }
                });
    }

    /**
     * Calls the service's getWaterCFB with only type, token, key, time range and the two paging
     * ints, with no manager or payment arguments. The decode rule is the same, and the fallback is
     * an empty CFBRW.
     */
    @Override
    public Observable<CFBRW> getWaterCFB(String token, String ctype, String key, String time1, String time2, int p, int rollPage) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).getWaterCFB(ctype, token, key, time1, time2, p, rollPage);

        return observable
                .map(new Function<BaseResponse, CFBRW>() {
                    @Override
                    public CFBRW apply(@NonNull BaseResponse baseResponse) throws Exception {
                        CFBRW data;
                        if (baseResponse.Result.equals("0")
                                && !TextUtils.isEmpty(baseResponse.Data)
                                && !baseResponse.Data.equals("null")) {
                            String d = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("getCardRW：" + d);
                            data = mGson.fromJson(d, new TypeToken<CFBRW>() {
                            }.getType());
                        } else {
                            data = new CFBRW();
                        }
                        return data;
                    }
                });
    }
}
