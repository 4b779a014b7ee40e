/*
 * Loads a commission list through UserService and turns the encoded response into a CommissionList
 * entity. Unlike the other list calls here, the act string is supplied by the caller. A single map
 * step Base64-decodes Data and parses it with the shared Gson, and falls back to an empty
 * CommissionList when the server reports a non-"0" Result or no data.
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
import com.zc.clb.mvp.contract.CommissionContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.CommissionList;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class CommissionModel extends BaseModel implements CommissionContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public CommissionModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }

    /**
     * mid, the time1–time2 range and the paging values p and rollPage go to the service unchanged,
     * with no validation here.
     */
    @Override
    public Observable<CommissionList> getCommissionList(String act, String token, int mid, String time1, String time2, int p, int rollPage) {
        Observable<ReceiveData.BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class).getCommissionList(act,token, mid,time1,time2, p, rollPage);
        return responseObservable.map(new Function<ReceiveData.BaseResponse, CommissionList>() {
            @Override
            public CommissionList apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                CommissionList data;
                // Data that is empty or the literal text "null" counts as no data. For example,
                // Result "0" with Data "null" still returns an empty CommissionList instead of
                // null.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getCommissionList：" + jsonStr);
                    // A parse or decode failure throws inside map and reaches the subscriber as
                    // onError rather than as an empty list.
                    data = mGson.fromJson(jsonStr, new TypeToken<CommissionList>() {
                    }.getType());
                } else {
                    data = new CommissionList();
                }
                return data;
            }
        });
    }

}
