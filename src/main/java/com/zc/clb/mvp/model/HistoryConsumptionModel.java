/*
 * Loads a page of consumption records as a list of Order through UserService, using the
 * "has_consumelist" action. The reply passes through an RxJava map step that Base64-decodes Data
 * and parses the JSON with the shared Gson. This happens only when Result is "0" and Data is
 * neither blank nor the text "null"; otherwise the step yields an empty list.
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
import com.zc.clb.mvp.contract.HistoryConsumptionContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.Order;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class HistoryConsumptionModel extends BaseModel implements HistoryConsumptionContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public HistoryConsumptionModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing mGson means any request still in its map step after this point fails, so
        // subscriptions should be disposed first.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ArrayList<Order>> getUserRecord(String sid, String key, String name, int p, int rows) {
        Observable<ReceiveData.BaseResponse> map = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getRecord("has_consumelist", sid, key, name, p, rows);
        // The request is subscribed on io, because that subscribeOn is nearest the source. The map
        // step comes after observeOn, so it runs on the main thread.
        Observable<ArrayList<Order>> observable = map
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ReceiveData.BaseResponse, ArrayList<Order>>() {
                    @Override
                    public ArrayList<Order> apply(@io.reactivex.annotations.NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        ArrayList<Order> data;
                        if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                            String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("getUserRecord：" + jsonStr);
                            // Invalid Base64 or invalid JSON throws inside map and surfaces as
                            // onError, not as an empty list.
                            data = mGson.fromJson(jsonStr, new TypeToken<ArrayList<Order>>() {
                            }.getType());
                        } else {
                            // Example: Data "null" skips decoding and returns a new empty list.
                            data = new ArrayList<>();
                        }
                        return data;
                    }
                });
        return observable;
    }
}
