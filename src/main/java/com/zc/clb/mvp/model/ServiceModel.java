/*
 * Creates, edits and loads single service records, and requests a new service bar code, through
 * the UserService Retrofit interface. Each call sends an action name and the token, then maps the
 * response envelope. Add and edit reduce it to whether Result equals "0". The bar code call
 * Base64-decodes Data into a string. The detail call decodes Data and parses it with the injected
 * Gson into a Service.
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
import com.zc.clb.mvp.contract.ServiceContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.Service;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class ServiceModel extends BaseModel implements ServiceContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ServiceModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<Boolean> addService(String token, String name, String typeId, String barCode, String
            price, String stock, String pym, String context) {
        // Arguments go to the service in the same order the method receives them, ending with
        // stock, pym and context.
        Observable<ReceiveData.BaseResponse> rxResult = mRepositoryManager.obtainRetrofitService(UserService.class)
                .addService("add", token, name, typeId, barCode, price, stock, pym, context);
        return rxResult.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                // Only a Result of "0" counts as success. Any other code maps to false, and Data
                // is not read.
                return baseResponse.Result.equals("0") ? true : false;
            }
        });
    }

    @Override
    public Observable<Boolean> editService(String token, String Id, String name, String pym, String typeId,
                                           String barCode, String price, String stock, String context) {
        // Arguments are reordered for the service call. pym moves from third place to after stock,
        // which gives the same field order as the add request.
        Observable<ReceiveData.BaseResponse> rxResult = mRepositoryManager.obtainRetrofitService(UserService.class)
                .editService("edit", token, Id, name, typeId, barCode, price, stock, pym, context);
        return rxResult.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                return baseResponse.Result.equals("0") ? true : false;
            }
        });
    }

    @Override
    public Observable<String> getBarCode(String token) {
        Observable<ReceiveData.BaseResponse> rxResult = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getServiceBarCode("getbarcode", token);
        return rxResult.map(new Function<ReceiveData.BaseResponse, String>() {
            @Override
            public String apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                // On success Data is decoded straight to text. On any other code the result is an
                // empty string, which callers can treat as no bar code.
                return baseResponse.Result.equals("0") ? new String(Base64.decode(baseResponse.Data,Base64.DEFAULT)) : "";
            }
        });
    }

    @Override
    public Observable<Service> getService(String token, String id) {
        Observable<ReceiveData.BaseResponse> rxResult = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getService("serviceInfo", token, id);
        return rxResult.map(new Function<ReceiveData.BaseResponse, Service>() {
            @Override
            public Service apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                Service service;
                // When the response fails or carries no data, a default-constructed Service is
                // returned instead of null. Subscribers therefore always receive an item and must
                // check its fields to detect a miss.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String notBase64 = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getService：" + notBase64);

                    service = mGson.fromJson(notBase64, new TypeToken<Service>() {
                    }.getType());

                } else {
                    service = new Service();
                }
                return service;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Drops the Gson and Application references after base teardown. getService's mapping
        // needs mGson, so its subscription should be finished before this runs.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
