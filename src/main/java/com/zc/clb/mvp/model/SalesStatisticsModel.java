/*
 * Loads consumption and sales statistics from the remote UserService and maps each response into
 * the entity a screen needs. Five list methods send the same "csRecord" request with the same
 * arguments and differ only in the type that Gson builds from the Base64-decoded Data. Each falls
 * back to an empty entity or list when Result is not "0" or Data is empty or the text "null".
 * revokeFosterOrder and getStatistics emit a MyResponse success flag, and getOrderInfo parses a
 * Product. No schedulers are set, so threading is the caller's choice.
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
import com.zc.clb.mvp.contract.SalesStatisticsContract;
import com.zc.clb.mvp.model.api.ReceiveData.BaseResponse;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.Consume;
import com.zc.clb.mvp.model.entity.FosterConsume;
import com.zc.clb.mvp.model.entity.MyResponse;
import com.zc.clb.mvp.model.entity.NameValue;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductService;
import com.zc.clb.mvp.model.entity.ProductServiceS;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class SalesStatisticsModel extends BaseModel implements SalesStatisticsContract.Model {
    /**
     * Both are set at injection and cleared in onDestroy; mGson is read by each parsing mapper
     * when its response arrives.
     */
    private Gson mGson;
    private Application mApplication;

    /**
     * Injected constructor; the repository manager goes to BaseModel, which supplies
     * mRepositoryManager to every request below.
     */
    @Inject
    public SalesStatisticsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Sends action "csRecord" with ctype, key, the two type arguments, user, the time range, p and
     * rollPage, all forwarded unchanged, and parses the decoded Data as a Consume.
     */
    @Override
    public Observable<Consume> getConsumeList(String token, String ctype, String key, String type1, String type2, String user, String time1, String time2, int p, int rollPage) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).getConsumeList("csRecord", token, ctype, key, type1, type2, user, time1, time2, p, rollPage);

        return observable
                .map(new Function<BaseResponse, Consume>() {
                    @Override
                    public Consume apply(@NonNull BaseResponse baseResponse) throws Exception {
                        Consume data;
                        // Example: Result "0" with Data "null" fails the third test and emits new
                        // Consume(), just as Result "1" does. A null Result throws and reaches
                        // subscribers as onError.
                        if (baseResponse.Result.equals("0")
                                && !TextUtils.isEmpty(baseResponse.Data)
                                && !baseResponse.Data.equals("null")) {
                            // The decoded bytes become text in the platform default charset, UTF-8
                            // on Android. Bad Base64 throws IllegalArgumentException, and bad JSON
                            // in the next step throws JsonSyntaxException; both surface as
                            // onError.
                            String d = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("getConsumeList：" + d);
                            data = mGson.fromJson(d, new TypeToken<Consume>() {
                            }.getType());
                        } else {
                            data = new Consume();
                        }
                        return data;
                    }
                });
    }

    /**
     * Sends the same "csRecord" request as getConsumeList with identical arguments; only the parse
     * target, ProductService, and its empty fallback differ.
     */
    @Override
    public Observable<ProductService> getProductServiceList(String token, String ctype, String key, String type1, String type2, String user, String time1, String time2, int p, int rollPage) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).getConsumeList("csRecord", token, ctype, key, type1, type2, user, time1, time2, p, rollPage);

        return observable
                .map(new Function<BaseResponse, ProductService>() {
                    @Override
                    public ProductService apply(@NonNull BaseResponse baseResponse) throws Exception {
                        ProductService data;
                        if (baseResponse.Result.equals("0")
                                && !TextUtils.isEmpty(baseResponse.Data)
                                && !baseResponse.Data.equals("null")) {
                            String d = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("getProductServiceList：" + d);
                            data = mGson.fromJson(d, new TypeToken<ProductService>() {
                            }.getType());
                        } else {
                            data = new ProductService();
                        }
                        return data;
                    }
                });
    }

    /**
     * Again the "csRecord" request with the same arguments, this time parsed as FosterConsume,
     * with a default FosterConsume when the tests fail.
     */
    @Override
    public Observable<FosterConsume> getFosterConsumeList(String token, String ctype, String key, String type1, String type2, String user, String time1, String time2, int p, int rollPage) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).getConsumeList("csRecord", token, ctype, key, type1, type2, user, time1, time2, p, rollPage);
        return observable
                .map(new Function<BaseResponse, FosterConsume>() {
                    @Override
                    public FosterConsume apply(@NonNull BaseResponse baseResponse) throws Exception {
                        FosterConsume data;
                        if (baseResponse.Result.equals("0")
                                && !TextUtils.isEmpty(baseResponse.Data)
                                && !baseResponse.Data.equals("null")) {
                            String d = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("getFosterConsumeList：" + d);
                            data = mGson.fromJson(d, new TypeToken<FosterConsume>() {
                            }.getType());
                        } else {
                            data = new FosterConsume();
                        }
                        return data;
                    }
                });
    }

    /**
     * Here Data must decode to a JSON array. The ArrayList TypeToken keeps the ProductServiceS
     * element type, and the fallback is an empty list, so callers can iterate without a null check
     * in the fallback case.
     */
    @Override
    public Observable<ArrayList<ProductServiceS>> getProductServiceSList(String token, String ctype, String key, String type1, String type2, String user, String time1, String time2, int p, int rollPage) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).getConsumeList("csRecord", token, ctype, key, type1, type2, user, time1, time2, p, rollPage);

        return observable
                .map(new Function<BaseResponse, ArrayList<ProductServiceS>>() {
                    @Override
                    public ArrayList<ProductServiceS> apply(@NonNull BaseResponse baseResponse) throws Exception {
                        ArrayList<ProductServiceS> data;
                        if (baseResponse.Result.equals("0")
                                && !TextUtils.isEmpty(baseResponse.Data)
                                && !baseResponse.Data.equals("null")) {
                            String d = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("getProductServiceSList：" + d);
                            data = mGson.fromJson(d, new TypeToken<ArrayList<ProductServiceS>>() {
                            }.getType());
                        } else {
                            data = new ArrayList<ProductServiceS>();
                        }
                        return data;
                    }
                });
    }

    /**
     * Same request again; the decoded Data is read as an array of NameValue, with an empty
     * ArrayList as the fallback.
     */
    @Override
    public Observable<ArrayList<NameValue>> getNameValueList(String token, String ctype, String key, String type1, String type2, String user, String time1, String time2, int p, int rollPage) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).getConsumeList("csRecord", token, ctype, key, type1, type2, user, time1, time2, p, rollPage);

        return observable
                .map(new Function<BaseResponse, ArrayList<NameValue>>() {
                    @Override
                    public ArrayList<NameValue> apply(@NonNull BaseResponse baseResponse) throws Exception {
                        ArrayList<NameValue> data;
                        if (baseResponse.Result.equals("0")
                                && !TextUtils.isEmpty(baseResponse.Data)
                                && !baseResponse.Data.equals("null")) {
                            String d = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("getNameValueList：" + d);
                            data = mGson.fromJson(d, new TypeToken<ArrayList<NameValue>>() {
                            }.getType());
                        } else {
                            data = new ArrayList<NameValue>();
                        }
                        return data;
                    }
                });
    }

    /**
     * Sends action "repealfoster" with the record id. It emits MyResponse(true, Message) only when
     * Result is "0", and otherwise false with the server's Message.
     */
    @Override
    public Observable<MyResponse> revokeFosterOrder(String token, int id) {
        Observable<BaseResponse> observable = mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .revokeFosterOrder("repealfoster", token, id);
        return observable
                .map(new Function<BaseResponse, MyResponse>() {
                    @Override
                    public MyResponse apply(@NonNull BaseResponse baseResponse) throws Exception {
                        if (baseResponse.Result.equals("0")) {
                            return new MyResponse(true, baseResponse.Message);
                        } else {
                            return new MyResponse(false, baseResponse.Message);
                        }
                    }
                });
    }

    /**
     * Sends action "stat" with the token and the time1 to time2 range.
     */
    @Override
    public Observable<MyResponse> getStatistics(String token, String time1, String time2) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).getStatistics("stat", token, time1, time2);

        return observable
                .map(new Function<BaseResponse, MyResponse>() {
                    @Override
                    public MyResponse apply(@NonNull BaseResponse baseResponse) throws Exception {
                        // Returns MyResponse(false, Message) early when Result is not "0" or when
                        // Data is null or empty, since TextUtils.isEmpty treats null as empty.
                        if (!baseResponse.Result.equals("0") || TextUtils.isEmpty(baseResponse.Data)) {
                            return new MyResponse(false, baseResponse.Message);
                        }
                        String d = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                        LogUtils.d("getStatistics：" + d);
                        // Parsing runs before the success result is built, so malformed Base64 or
                        // JSON reaches subscribers as onError instead of a true MyResponse.
                        ArrayList<NameValue> data = mGson.fromJson(d, new TypeToken<ArrayList<NameValue>>() {
                        }.getType());
                        // The success message is a fixed string, not the server's Message.
                        return new MyResponse(true, "测试");
                    }
                });
    }
    /**
     * Sends action "repealfoster" with orderId and parses Data as a Product. The same Result and
     * Data tests select parsing or an empty Product.
     */
    @Override
    public Observable<Product> getOrderInfo(String token, int orderId) {
        Observable<BaseResponse> observable = mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .getOrderInfo("repealfoster", token, orderId);
        return observable
                .map(new Function<BaseResponse, Product>() {
                    @Override
                    public Product apply(@NonNull BaseResponse baseResponse) throws Exception {
                        Product data;
                        if (baseResponse.Result.equals("0")
                                && !TextUtils.isEmpty(baseResponse.Data)
                                && !baseResponse.Data.equals("null")) {
                            String d = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("getOrderInfo：" + d);
                            data = mGson.fromJson(d, new TypeToken<Product>() {
                            }.getType());
                        } else {
                            data = new Product();
                        }
                        return data;
                    }
                });
    }

    /**
     * Clears both references; any parsing mapper whose response arrives afterwards fails on the
     * null mGson and reports onError.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
