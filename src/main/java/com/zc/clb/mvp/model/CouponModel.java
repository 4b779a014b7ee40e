/*
 * Lists coupons and redeems a coupon code through UserService, mapping each raw response in
 * RxJava. getCouponList Base64-decodes Data into ArrayList<Coupon> with the shared Gson when
 * Result is "0" and Data is neither empty nor "null", and returns an empty list otherwise. getCode
 * reduces its response to whether Result is "0".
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
import com.zc.clb.mvp.contract.CouponContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.Coupon;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class CouponModel extends BaseModel implements CouponContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public CouponModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Passes the paging values p and rollPage through unchanged with act "couponlist".
     */
    @Override
    public Observable<ArrayList<Coupon>> getCouponList(String token, int p, int rollPage) {
        Observable<ReceiveData.BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class).getCouponList("couponlist",token, p, rollPage);
        return responseObservable.map(new Function<ReceiveData.BaseResponse, ArrayList<Coupon>>() {
            @Override
            public ArrayList<Coupon> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Coupon> data;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getCouponList：" + jsonStr);
                    data = mGson.fromJson(jsonStr, new TypeToken<ArrayList<Coupon>>() {
                    }.getType());
                } else {
                    // Returns an empty list rather than null, so callers can bind it directly. A
                    // JSON parse failure, by contrast, throws and surfaces as onError.
                    data = new ArrayList<>();
                }
                return data;
            }
        });
    }

    /**
     * Sends the code with act "getcouponbycode" and returns true only for Result "0". Data is
     * ignored, so any coupon details in the reply are not returned.
     */
    @Override
    public Observable<Boolean> getCode(String token, String code) {
        Observable<ReceiveData.BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class).getCouponCode("getcouponbycode",token, code);
        return responseObservable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                return baseResponse.Result.equals("0") ? true : false;
            }
        });
    }

    /**
     * Clears mGson, which getCouponList's map function needs when a response arrives.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

}
