/*
 * Fetches member lists, member levels and per-member consumption records from UserService, and
 * edits member details, converting each BaseResponse into typed results. Every method follows the
 * same pattern: obtain the service, send a fixed action string, and Base64-decode Data when Result
 * is "0" and Data is neither empty nor the text "null", then parse it with the injected Gson.
 * getUserRecord differs because its result type depends on ctype, which both goes to the request
 * and selects the entity to parse into. All four methods subscribe on io and map on the main
 * thread.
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
import com.zc.clb.mvp.contract.MembersContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.AllConsumption;
import com.zc.clb.mvp.model.entity.Analysis;
import com.zc.clb.mvp.model.entity.Consumption;
import com.zc.clb.mvp.model.entity.Order;
import com.zc.clb.mvp.model.entity.Proportion;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.mvp.model.entity.UserLevel;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class MembersModel extends BaseModel implements MembersContract.Model {
    /**
     * Parser used by every map function below. It is null after onDestroy.
     */
    private Gson mGson;
    private Application mApplication;

    /**
     * An empty ctype selects the combined record, which getUserRecord parses as AllConsumption.
     */
    public static final String TYPE0 = "";
    /**
     * The product, service and foster record types share the Consumption shape in getUserRecord.
     */
    public static final String TYPE_PRODUCT = "product";
    public static final String TYPE_SERVICE = "service";
    public static final String TYPE_FOSTER = "foster";
    /**
     * Both stat types parse as Order.
     */
    public static final String TYPE_PRODUCTSTAT = "productstat";
    public static final String TYPE_SERVICESTAT = "servicestat";
    /**
     * The ratio type parses as Proportion and the cycle type as Analysis.
     */
    public static final String TYPE_CONSUMERATIO = "consumeratio";
    public static final String TYPE_CONSUMECYCLE = "consumecycle";

    @Inject
    public MembersModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Clears the Gson and Application references after the base cleanup. Any stream still mapping
     * after this point would read a null mGson.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Requests one page of members with the "lists" action. p, rollPage and every filter string
     * are forwarded unchanged. It emits an empty list when the response has no usable Data.
     */
    @Override
    public Observable<ArrayList<UserInfo>> getUserList(String token, String gid, String key, String sort, String hasPoint, String cardType, String petBirthday, String memberBirthday, String notConsume, int p, int rollPage) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getUserList("lists", token, gid, key, sort, hasPoint, cardType, petBirthday, memberBirthday, notConsume, p, rollPage);
        // The io subscribeOn, being nearest the source, decides the request thread. observeOn
        // makes decoding and parsing run on the main thread.
        return observable.subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ReceiveData.BaseResponse, ArrayList<UserInfo>>() {
                    @Override
                    public ArrayList<UserInfo> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        ArrayList<UserInfo> userList = new ArrayList<>();
                        if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                            String json = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("getUserList：" + json);
                            userList = mGson.fromJson(json, new TypeToken<ArrayList<UserInfo>>() {}.getType());
                        }
                        return userList;
                    }
                });
    }

    /**
     * Makes the same request as MemberEditModel.EditUser, but with io and main-thread scheduling
     * applied. It emits true only for Result "0" and false otherwise.
     */
    @Override
    public Observable<Boolean> editUser(String token, String id, String truename, String groupid, String sex, String phone, String birthday, String remind, String address, String note) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .editUser("edit", token, id, truename, groupid, sex, phone, birthday, remind, address, note);
        return observable.subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ReceiveData.BaseResponse, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        if (baseResponse.Result.equals("0")) {
                            return true;
                        }else {
                            return false;
                        }
                    }
                });
    }

    /**
     * Returns Object because the parsed type changes with ctype, so callers must cast to the
     * entity that matches the ctype they passed. For example, ctype "service" yields a Consumption
     * and "consumecycle" yields an Analysis.
     */
    @Override
    public Observable<Object> getUserRecord(String token, String id, String ctype, String key, String time1, String time2) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getUserRecord("csRecord", token, id, ctype, key, time1, time2);
        return observable.subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ReceiveData.BaseResponse, Object>() {
                    @Override
                    public Object apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        // Data is Base64-encoded JSON. Empty Data or the literal text "null" skips
                        // decoding and yields an empty instance of the ctype's entity.
                        String json = "{}";
                        // A non-"0" Result does not stop processing here. Parsing still runs on
                        // "{}", so the switch below still produces an empty entity of the ctype's
                        // kind.
                        if (baseResponse.Result.equals("0") && ! TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                            json = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("getUserRecord：" + json);
                        }
                            // Switching on a null ctype throws, which ends the stream in onError.
                            // Case labels must be compile-time constants, which the static final
                            // TYPE fields provide.
                            switch (ctype) {
                                case TYPE0:
                                    return mGson.fromJson(json, new TypeToken<AllConsumption>(){}.getType());
                                case TYPE_FOSTER:
                                case TYPE_PRODUCT:
                                case TYPE_SERVICE:
                                    return mGson.fromJson(json, new TypeToken<Consumption>(){}.getType());
                                case TYPE_PRODUCTSTAT:
                                case TYPE_SERVICESTAT:
                                    return mGson.fromJson(json, new TypeToken<Order>(){}.getType());
                                case TYPE_CONSUMERATIO:
                                    return mGson.fromJson(json, new TypeToken<Proportion>(){}.getType());
                                case TYPE_CONSUMECYCLE:
                                    return mGson.fromJson(json, new TypeToken<Analysis>(){}.getType());
                                default:
                                    break;
                            }
                        // Reached for any ctype not listed above, such as "x". The bare Object
                        // carries no data.
                        return new Object();
                    }
                });
    }

    /**
     * Lists member levels with the "lists" action, the same action string getUserList uses but on
     * a different UserService method. It emits an empty list when Data is unusable.
     */
    @Override
    public Observable<ArrayList<UserLevel>> getUserLevel(String token) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getUserLevel("lists", token);
        return observable.subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ReceiveData.BaseResponse, ArrayList<UserLevel>>() {
                    @Override
                    public ArrayList<UserLevel> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        ArrayList<UserLevel> userLevels = new ArrayList<>();
                        if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                            String json = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("getUserLevels：" + json);
                            userLevels = mGson.fromJson(json, new TypeToken<ArrayList<UserLevel>>() {
                            }.getType());
                        }
                        return userLevels;
                    }
                });
    }
}
