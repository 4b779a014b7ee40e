/*
 * Exposes the prepaid-list request of UserContract as an Observable of one HYKCZ object. getUsers
 * sends action "deposit" with the token and paging values through UserService. On success it
 * Base64-decodes Data and parses it with Gson; otherwise it falls back to a default-constructed
 * HYKCZ. onDestroy clears the Gson that this mapping reads.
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
import com.zc.clb.mvp.contract.UserContract;
import com.zc.clb.mvp.model.api.ReceiveData.BaseResponse;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.HYKCZ;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class UserModel extends BaseModel implements UserContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public UserModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Runs after BaseModel cleanup; a response mapped after this would dereference a null mGson.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Subscribers always receive a HYKCZ object, and a failed request cannot be told apart from a
     * default-built one.
     */
    @Override
    public Observable<HYKCZ> getUsers(String token, int p, int rollPage) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getPrepaidList("deposit", token, p,rollPage);
        return observable.map(new Function<BaseResponse, HYKCZ>() {
            @Override
            public HYKCZ apply(@NonNull BaseResponse baseResponse) throws Exception {
                HYKCZ orderList;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String s = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getUsers："+s);
                    // For this non-generic type the TypeToken yields the same Type as HYKCZ.class;
                    // a parse error makes the stream end in onError.
                    orderList = mGson.<HYKCZ>fromJson(s, new TypeToken<HYKCZ>() {
                    }.getType());
                } else {
                    orderList = new HYKCZ();
                }
                return orderList;
            }

        });
    }

}
