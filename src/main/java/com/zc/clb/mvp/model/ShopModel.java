/*
 * Loads a page of sales records for a time range and search key from UserService. The Base64 JSON
 * in a successful envelope's Data is decoded and turned into SalesBean objects with the injected
 * Gson. Failure codes, empty Data and the text "null" all produce an empty list.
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
import com.zc.clb.mvp.contract.ShopContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.SalesBean;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class ShopModel extends BaseModel implements ShopContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ShopModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    /**
     * Nulls the shared references after base teardown. A response mapped after this point would
     * fail on mGson.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ArrayList<SalesBean>> getSalesList(String token, String time1, String time2, String key, int p, int rollPage) {
        // time1 and time2 are passed through as unparsed strings, so the server decides their
        // format. p and rollPage select the page.
        Observable<ReceiveData.BaseResponse> rxResult = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getSalesList("lists", token, time1, time2, key, p, rollPage);
        return rxResult.map(new Function<ReceiveData.BaseResponse, ArrayList<SalesBean>>() {
            @Override
            public ArrayList<SalesBean> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<SalesBean> list;
                // For example, Result "0" with Data holding the Base64 of a JSON array of two
                // records gives a two-element list. Result "0" with empty Data gives an empty list
                // without any decoding.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String notBase64 = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));

                    LogUtils.d("getSalesList：" + notBase64);

                    list = mGson.fromJson(notBase64, new TypeToken<ArrayList<SalesBean>>() {
                    }.getType());
                } else {
                    list = new ArrayList<>();
                }
                return list;
            }
        });
    }
}
