/*
 * Turns address form actions into server calls through the repository's UserService Retrofit
 * proxy, and maps each raw BaseResponse to a value the caller can use. Add and edit send an action
 * string ("add" or "editor") with the token and the form fields, and emit true only when Result is
 * "0". getAddress asks for a single address with "singleaddr", Base64-decodes the Data payload,
 * parses it with Gson as a list and emits the first entry. Gson and Application come from Dagger
 * through the constructor and are set to null in onDestroy.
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
import com.zc.clb.mvp.contract.AddAdressContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.Address;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class AddAdressModel extends BaseModel implements AddAdressContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public AddAdressModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<Boolean> addAddress(String token, String name, String mobile, String address, int default_addr) {
        Observable<ReceiveData.BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class).AddAddress("add", token, name, mobile, address, default_addr);
        return responseObservable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                // Any Result other than "0", for example "1", maps to false rather than to an
                // error, so a caller sees a rejected save as a false emission; a null Result would
                // throw inside map and reach the subscriber as onError.
                return baseResponse.Result.equals("0") ? true:false;
            }
        });
    }
    @Override
    public Observable<Boolean> editAddress(String token, int id, String name, String mobile, String address, int default_addr) {
        // Edit sends the same fields as add, plus the record id, under the "editor" action.
        Observable<ReceiveData.BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class).EditAddress("editor", token, id, name, mobile, address, default_addr);
        return responseObservable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                return baseResponse.Result.equals("0") ? true:false;
            }
        });
    }
    @Override
    public Observable<Address> getAddress(String token,int id) {
        Observable<ReceiveData.BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getAddress("singleaddr", token, id);
        return responseObservable.map(new Function<ReceiveData.BaseResponse, Address>(){

            @Override
            public Address apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                Address address;
                // Data must be non-empty and must not be the literal text "null" before it is
                // decoded; otherwise an empty Address is emitted, so subscribers get an object
                // rather than null.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    // The payload is Base64 text; the decoded bytes become a String using the
                    // platform default charset before Gson reads them.
                    String jsons = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getAddress ："+ jsons);
                    ArrayList<Address> books_original = mGson.fromJson(jsons, new TypeToken<ArrayList<Address>>() {
                    }.getType());
                    // The server sends a JSON array even for one address. "[]" or a null parse
                    // gives a new Address, and a two-element array yields only its first element.
                    address =(books_original!=null&& books_original.size()>0)?books_original.get(0):new Address();
                }else {
                    address = new Address();
                }
                return address;
            }
        });}

    /**
     * Runs the base cleanup first and then drops the injected references, so no mapping should run
     * on this model after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
