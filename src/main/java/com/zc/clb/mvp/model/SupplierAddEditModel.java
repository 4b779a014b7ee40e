/*
 * Adds, edits and fetches a single supplier through UserService, each call passing a fixed action
 * ("add", "edit" or "getInfo") and the token ahead of the other arguments. The add and edit
 * replies are reduced to a Boolean that is true only when Result is "0", and their Data is
 * ignored. getSupplier follows the shared decode path: Data is Base64-decoded, logged and parsed
 * by the injected Gson. A failed or empty reply gives a blank Supplier instead of an error.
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
import com.zc.clb.mvp.contract.SupplierAddEditContract;
import com.zc.clb.mvp.model.api.ReceiveData.BaseResponse;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.Supplier;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class SupplierAddEditModel extends BaseModel implements SupplierAddEditContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SupplierAddEditModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Forwards the fields in the order companyname, telephone, contact, phone, bank, bankaccount,
     * banknumber. All of them are Strings, so swapping two still compiles but sends the wrong
     * values.
     */
    @Override
    public Observable<Boolean> addSupplier(String token, String companyname, String telephone, String contact, String phone, String bank, String bankaccount, String banknumber) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).addSupplier("add", token, companyname, telephone, contact, phone, bank, bankaccount, banknumber);
        return observable.map(new Function<BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull BaseResponse baseResponse) throws Exception {
                // Any Result other than "0", for example "1", maps to false rather than to an
                // error, so the subscriber must check the value.
                return baseResponse.Result.equals("0")?true:false;
            }
        });
    }

    /**
     * Works like addSupplier, with the action "edit" and the id inserted right after the token.
     */
    @Override
    public Observable<Boolean> editSupplier(String token, String id, String companyname, String telephone, String contact, String phone, String bank, String bankaccount, String banknumber) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).editSupplier("edit", token, id, companyname, telephone, contact, phone, bank, bankaccount, banknumber);
        return observable.map(new Function<BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull BaseResponse baseResponse) throws Exception {
                return baseResponse.Result.equals("0")?true:false;
            }
        });
    }

    @Override
    public Observable<Supplier> getSupplier(String token, String id) {
        Observable<BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).getSupplier("getInfo", token, id);
        return observable.map(new Function<BaseResponse, Supplier>() {
            @Override
            public Supplier apply(@NonNull BaseResponse baseResponse) throws Exception {
                Supplier supplier;
                // A reply with Result "0" but with Data "" or "null" is treated like a failure and
                // returns a blank Supplier.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")){
                    String json = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getSupplier："+json);
                    // Supplier is not generic, so this TypeToken gives the same result as passing
                    // Supplier.class.
                    supplier =  mGson.fromJson(json, new TypeToken<Supplier>() {}.getType());
                }else {
                    supplier = new Supplier();
                }
                return supplier;
            }
        });
    }

    /**
     * Drops the parser and application references when the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
