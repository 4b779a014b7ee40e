/*
 * Creates, edits and loads member groups through UserService, mapping each BaseResponse to a
 * success flag or a decoded MemberGroup. None of the three methods sets schedulers, so the
 * caller's subscribeOn and observeOn decide where the request and the mapping run. Result "0"
 * means success, and getMemberGroup also Base64-decodes Data and parses it with the injected Gson.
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
import com.zc.clb.mvp.contract.MembershipGradeAddEditContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.MemberGroup;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class MembershipGradeAddEditModel extends BaseModel implements MembershipGradeAddEditContract.Model {
    /**
     * Used only by getMemberGroup to parse decoded JSON. It is cleared in onDestroy.
     */
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MembershipGradeAddEditModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Drops Gson after the base cleanup, so a getMemberGroup response mapped after this point
     * would find mGson null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Sends the new group's fields with the "add" action; the ratio, type and sort values are
     * forwarded as the strings given. Any Result other than "0" emits false rather than an error,
     * and a null Result makes equals throw into onError.
     */
    @Override
    public Observable<Boolean> addMemberGroup(String token, String name, String service_cheap_ratio, String product_cheap_ratio, String foster_cheap_ratio, String isintegral, String product_ratio_type, String service_ratio_type, String sort) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .addMemberGroup("add", token, name, service_cheap_ratio, product_cheap_ratio, foster_cheap_ratio, isintegral, product_ratio_type, service_ratio_type, sort);

        return observable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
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
     * Sends the same fields as addMemberGroup plus the group id, using the "edit" action, and
     * applies the same mapping of "0" to true.
     */
    @Override
    public Observable<Boolean> editMemberGroup(String token, String id, String name, String service_cheap_ratio, String product_cheap_ratio, String foster_cheap_ratio, String isintegral, String product_ratio_type, String service_ratio_type, String sort) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .editMemberGroup("edit", token, id, name, service_cheap_ratio, product_cheap_ratio, foster_cheap_ratio, isintegral, product_ratio_type, service_ratio_type, sort);

        return observable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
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
     * Loads one group by id with the "getInfo" action. It emits an empty MemberGroup when Result
     * is not "0" or Data is empty or the text "null", so those cases never reach onError.
     */
    @Override
    public Observable<MemberGroup> getMemberGroup(String token, String id) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getMemberGroup("getInfo", token, id);
        return observable.map(new Function<ReceiveData.BaseResponse, MemberGroup>() {
            @Override
            public MemberGroup apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                MemberGroup memberGroup = new MemberGroup();
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    // Malformed Base64 makes decode throw, so the stream ends in onError instead
                    // of emitting a group.
                    String json = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getProduct：" + json);
                    memberGroup = mGson.fromJson(json, new TypeToken<MemberGroup>() {}.getType());
                }
                return memberGroup;
            }
        });
    }
}
