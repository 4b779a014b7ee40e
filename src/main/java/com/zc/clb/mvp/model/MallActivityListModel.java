/*
 * Loads a paged list of activity entries for one activity id through the UserService from the
 * repository manager, using the action "activitytypelist". The response envelope is accepted only
 * when Result is "0" and Data is non-empty and not the text "null"; Data is then Base64-decoded,
 * logged and parsed by Gson into an ArrayList of SCActivity. onDestroy clears the Gson reference
 * that the mapper reads.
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
import com.zc.clb.mvp.contract.MallActivityListContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.SCActivity;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class MallActivityListModel extends BaseModel implements MallActivityListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MallActivityListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<ArrayList<SCActivity>> getSCActivityList(String token, String activityid, int p, int rollPage) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager
                .obtainRetrofitService(UserService.class).getActivityTypeList("activitytypelist",token,activityid,p,rollPage);
        // Emits one list per response. For Result "2", or Result "0" with empty Data, that list is
        // the empty ArrayList below; undecodable Base64 or malformed JSON throws inside apply and
        // reaches the subscriber as an error.
        return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<SCActivity>>() {
            @Override
            public ArrayList<SCActivity> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<SCActivity> list = new ArrayList<>();
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String json = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getSCActivityList："+json);
                    list = mGson.fromJson(json, new TypeToken<ArrayList<SCActivity>>() {
                    }.getType());
                }
                return list;
            }
        });
    }

    @Override
    public void onDestroy() {
        // BaseModel's teardown runs first; any request still pending must be disposed beforehand,
        // because its mapper reads mGson when the response arrives.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
