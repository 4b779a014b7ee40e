/*
 * Lists suppliers for a key and deletes a supplier, both through UserService with the actions
 * "lists" and "del". The list reply is Base64-decoded and parsed by the injected Gson into an
 * ArrayList of Supplier. It falls back to an empty list when Result is not "0" or Data is empty or
 * "null". The delete reply is returned unmapped, so the caller reads Result itself.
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
import com.zc.clb.mvp.contract.SupplierContract;
import com.zc.clb.mvp.model.api.ReceiveData.BaseResponse;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.Supplier;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class SupplierModel extends BaseModel implements SupplierContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SupplierModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    /**
     * Passes key, p and rollPage to the service unchanged, after the action and the token.
     */
    @Override
    public Observable<ArrayList<Supplier>> getSupplierList(String token, String key, int p, int rollPage) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).getSupplierList("lists", token, key, p, rollPage);
        return observable.map(new Function<BaseResponse, ArrayList<Supplier>>() {
            @Override
            public ArrayList<Supplier> apply(@NonNull BaseResponse baseResponse) throws Exception {
                ArrayList<Supplier> datas;
                // The subscriber cannot tell an unsuccessful reply from a successful one with no
                // rows, because both end up as an empty list.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")){
                    String json = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("transfersAddLists："+json);
                    datas =  mGson.fromJson(json, new TypeToken<ArrayList<Supplier>>() {}.getType());
                }else {
                    datas = new ArrayList<>();
                }
                return datas;
            }
        });
    }

    /**
     * Returns the raw BaseResponse Observable, so the subscriber must judge success from Result.
     */
    @Override
    public Observable<BaseResponse> deleteSupplier(String token, int id) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).deleteSupplier("del", token, id);
        return observable;
    }

    /**
     * Releases the parser and application references when the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
