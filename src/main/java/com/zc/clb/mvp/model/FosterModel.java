/*
 * Loads a page of foster records through UserService and converts the reply into a list of
 * FosterInfo. The request uses the "lists" action. An RxJava map step Base64-decodes Data and
 * parses it with this model's Gson, and falls back to an empty list when Result is not "0" or Data
 * is blank or the text "null".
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
import com.zc.clb.mvp.contract.FosterContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.FosterInfo;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class FosterModel extends BaseModel implements FosterContract.Model {
    /**
     * Read by the map function in GetFosterList and nulled in onDestroy.
     */
    private Gson mGson;
    private Application mApplication;

    @Inject
    public FosterModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Call only after pending requests are disposed, since the map function reads mGson.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ArrayList<FosterInfo>> GetFosterList(String sid, String state, String key, String name, String MobilePhone, int p, int rows) {
        // Parameters are reordered for the service call: key and name go before state, followed by
        // MobilePhone, p and rows. No scheduler is set here, so threading comes from the
        // subscriber.
        Observable<ReceiveData.BaseResponse> map = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getFosterList("lists", sid, key, name, state, MobilePhone, p, rows);
        Observable<ArrayList<FosterInfo>> observable = map
                .map(new Function<ReceiveData.BaseResponse, ArrayList<FosterInfo>>() {
                    @Override
                    public ArrayList<FosterInfo> apply(@io.reactivex.annotations.NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        ArrayList<FosterInfo> data;
                        if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                            String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("GetFosterList：" + jsonStr);
                            data = mGson.fromJson(jsonStr, new TypeToken<ArrayList<FosterInfo>>() {
                            }.getType());
                        } else {
                            // Example: Result "1" with any Data gives an empty list, not an error.
                            data = new ArrayList<>();
                        }
                        return data;
                    }
                });
        return observable;
    }
}
