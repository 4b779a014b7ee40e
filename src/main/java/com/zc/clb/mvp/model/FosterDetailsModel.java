/*
 * Reads one foster record and runs two actions on it through UserService, mapping each response in
 * RxJava. GetFosterDetail decodes a Base64 Data payload into FosterInfo with the shared Gson, and
 * gives an empty FosterInfo when Result is not "0" or Data is empty or "null". UndoFoster and
 * FinishFoster reduce their responses to whether Result equals "0".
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
import com.zc.clb.mvp.contract.FosterDetailsContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.FosterInfo;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class FosterDetailsModel extends BaseModel implements FosterDetailsContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public FosterDetailsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * The act string comes from the caller and goes to the same getFosterDetail call that
     * UndoFoster uses with "del", so the two requests differ only in the act passed.
     */
    @Override
    public Observable<FosterInfo> GetFosterDetail(String act, String token, int id) {
        Observable<ReceiveData.BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class).getFosterDetail(act, token, id);
        return responseObservable.map(new Function<ReceiveData.BaseResponse, FosterInfo>() {
            @Override
            public FosterInfo apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                FosterInfo data;
                // Example: Result "0" with Data "" yields a new empty FosterInfo rather than null.
                // Only a non-empty Data other than "null" is decoded.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("GetFosterDetail：" + jsonStr);
                    data = mGson.fromJson(jsonStr, new TypeToken<FosterInfo>() {
                    }.getType());
                } else {
                    data = new FosterInfo();
                }
                return data;
            }
        });
    }

    @Override
    public Observable<Boolean> UndoFoster(String token, int id) {
        // Reuses the detail service method with act "del", and only the Boolean derived from
        // Result reaches the caller.
        Observable<ReceiveData.BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class).getFosterDetail("del", token, id);
        return responseObservable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                return baseResponse.Result.equals("0") ? true : false;
            }
        });
    }

    /**
     * Passes payment, issms and auth_code unchanged with act "endConfirm". Returns true only when
     * Result is "0"; any other Result gives false with no reason attached.
     */
    @Override
    public Observable<Boolean> FinishFoster(String token, int id, int payment, int issms, String auth_code) {
        Observable<ReceiveData.BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class).FinishFoster("endConfirm", token, id, payment, issms, auth_code);
        return responseObservable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                return baseResponse.Result.equals("0") ? true : false;
            }
        });
    }

    /**
     * GetFosterDetail's map function reads mGson when a response arrives, so it depends on this
     * not having run yet.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson = null;
        mApplication = null;
    }


}
