/*
 * Fetches one page of mall activities through the UserService from the repository manager, sending
 * the action "activitylist" with the token, activity id and paging values. A response whose Result
 * is "0" and whose Data is neither empty nor the text "null" is Base64-decoded, logged and parsed
 * by Gson into a single SCActivity. Any other response yields an empty SCActivity.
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
import com.zc.clb.mvp.contract.MallContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.SCActivity;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class MallModel extends BaseModel implements MallContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MallModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<SCActivity> getMallActivityList(String token, String activityid, int p, int rollPage) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager
                .obtainRetrofitService(UserService.class).getMallActivityList("activitylist",token,activityid,p,rollPage);
        return observable.map(new Function<ReceiveData.BaseResponse, SCActivity>() {
            @Override
            public SCActivity apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                // Default emitted for, say, Result "1" or Data "null", so subscribers receive an
                // object rather than null or an error; decoding or JSON failures still surface as
                // errors.
                SCActivity list = new SCActivity();
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String json = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getMallActivityList："+json);
                    list = mGson.fromJson(json, new TypeToken<SCActivity>() {
                    }.getType());
                }
                return list;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Drops the Gson and Application references after BaseModel's teardown; pending requests
        // must be disposed first, since their mapper reads mGson.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
