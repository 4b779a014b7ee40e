/*
 * Fetches service records and service types through the Retrofit UserService that the inherited
 * repository manager supplies, and turns each response envelope into a plain list. A list reply
 * carries a Result code and Base64-encoded JSON in Data. The mapping functions decode Data, log it
 * and parse it with the injected Gson, and fall back to an empty list. Deletion passes the raw
 * envelope through, so the caller reads the result code itself.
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
import com.zc.clb.mvp.contract.ServiceListContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.Service;
import com.zc.clb.mvp.model.entity.ServiceType;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class ServiceListModel extends BaseModel implements ServiceListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ServiceListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Clears the Gson and Application references after the base teardown. The list mappings below
     * read mGson, so their subscriptions must finish before this runs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ArrayList<Service>> getServiceList(String token, final String typeId, final String key, int p, int rollPage) {
        // The first argument is the action name sent with the request. p and rollPage are passed
        // through as given, so the caller decides paging.
        Observable<ReceiveData.BaseResponse> rxResult = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getServiceList("lists", token, typeId, key, p, rollPage);
        return rxResult.map(new Function<ReceiveData.BaseResponse, ArrayList<Service>>() {
            @Override
            public ArrayList<Service> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Service> list;
                // Parsing happens only when Result is "0" and Data is non-empty and not the
                // literal text "null". For example, Result "1", or Result "0" with Data "null",
                // both yield an empty list, so a caller cannot tell a failure from an empty page.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    // new String turns the decoded bytes into JSON text using the platform default
                    // charset.
                    String notBase64 = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));

                    LogUtils.d("getServiceList：" + notBase64);

                    list = mGson.fromJson(notBase64, new TypeToken<ArrayList<Service>>() {
                    }.getType());
                } else {
                    list = new ArrayList<>();
                }
                return list;
            }
        });
    }

    @Override
    public Observable<ReceiveData.BaseResponse> deleteService(String token, int id) {
        // Returns the envelope unmapped, so the caller must check Result itself.
        Observable<ReceiveData.BaseResponse> rxResult = mRepositoryManager.obtainRetrofitService(UserService.class)
                .deleteService("del", token, id);
        return rxResult;
    }

    @Override
    public Observable<ArrayList<ServiceType>> getServiceTypeList(String token) {
        Observable<ReceiveData.BaseResponse> rxResult = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getServiceTypeList("lists", token);
        return rxResult.map(new Function<ReceiveData.BaseResponse, ArrayList<ServiceType>>() {
            @Override
            public ArrayList<ServiceType> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<ServiceType> list;
                // Uses the same acceptance rule as the service list: any other result code, or
                // empty or "null" Data, yields an empty type list.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String notBase64 = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));

                    LogUtils.d("getServiceTypeList：" + notBase64);

                    list = mGson.fromJson(notBase64, new TypeToken<ArrayList<ServiceType>>() {
                    }.getType());
                } else {
                    list = new ArrayList<>();
                }
                return list;
            }
        });
    }
}
