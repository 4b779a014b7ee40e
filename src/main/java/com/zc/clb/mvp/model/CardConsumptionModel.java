/*
 * Loads one page of card consumption data for a card id through the "swiping" action and turns the
 * server envelope into a single CardConsumption. The request is subscribed on the io scheduler and
 * results are observed on the main thread. As a result, the Base64 decode and the Gson parse in
 * map run on the main thread. A failed or empty envelope becomes a fresh, empty CardConsumption
 * instead of an error.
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
import com.zc.clb.mvp.contract.CardConsumptionContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.CardConsumption;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

@ActivityScope
public class CardConsumptionModel extends BaseModel implements CardConsumptionContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public CardConsumptionModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CardConsumption> getConsumptionList(String token, int id, int page) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getCardConsumptionList("swiping", token, id, page);

        // The first subscribeOn, nearest the source, fixes where the request is subscribed.
        // observeOn then moves everything below it, including map, to the main thread.
        return observable.subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ReceiveData.BaseResponse, CardConsumption>() {
                    @Override
                    public CardConsumption apply(@NonNull ReceiveData.BaseResponse user) throws Exception {
                        CardConsumption mUser;
                        // Example: Result "0" with Data "null" returns new CardConsumption(). Only
                        // Result "0" together with a real payload reaches the decode branch.
                        if (!user.Result.equals("0") || TextUtils.isEmpty(user.Data) || user.Data.equals("null")) {
                            mUser = new CardConsumption();
                        } else {
                            String json = new String(Base64.decode(user.Data, Base64.DEFAULT));
                            LogUtils.d("getCardConsumptionList："+json);
                            // Parsed as a single object, not a list, so the decoded payload must
                            // be one JSON object matching CardConsumption.
                            mUser = mGson.fromJson(json, new TypeToken<CardConsumption>() {
                            }.getType());
                        }
                        return mUser;
                    }
                });
    }

}
