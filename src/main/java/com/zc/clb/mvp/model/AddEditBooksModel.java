/*
 * Creates, edits and loads a single Books record through the UserService Retrofit proxy, with the
 * actions "add", "edit" and "getBookInfo". The two write calls emit true only when the response
 * Result is "0". The load call Base64-decodes the Data payload and parses it with Gson into one
 * Books object, and falls back to an empty Books when the call fails or carries no data. The
 * injected Gson and Application references are cleared in onDestroy.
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
import com.zc.clb.mvp.contract.AddEditBooksContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.Books;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class AddEditBooksModel extends BaseModel implements AddEditBooksContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public AddEditBooksModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * amount is sent as the caller's String, so no number parsing or rounding happens here;
     * charge_time is passed through in the same way.
     */
    @Override
    public Observable<Boolean> addBooks(String token, int project_id, String charge_time, String amount, int type, String remark) {
        Observable<ReceiveData.BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .AddBooks("add" ,token,  project_id,  charge_time,  amount,  type,  remark);
        return responseObservable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                return baseResponse.Result.equals("0") ? true:false;
            }
        });    }

    @Override
    public Observable<Boolean> editBooks(String token, int id, int project_id, String charge_time, String amount, int type, String remark) {
        Observable<ReceiveData.BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .EditBooks("edit",token,id,project_id,charge_time,amount,type,remark);
            return responseObservable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
                @Override
                public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                      // Only a Result of exactly "0" counts as saved; any other code becomes a
                      // false emission, not an error.
                      return baseResponse.Result.equals("0") ? true:false;
                }
            });    }

    @Override
    public Observable<Books> getBooks(String token,int id) {
        Observable<ReceiveData.BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getBooks("getBookInfo", token, id);
        return responseObservable.map(new Function<ReceiveData.BaseResponse, Books>(){

            @Override
            public Books apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                Books books;
                // Data must be non-empty and must not be the literal text "null" before it is
                // decoded; otherwise the else branch supplies a blank record.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String jsons = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getBooks ："+jsons);
                    // Unlike the address lookup, Data here is a single JSON object, so it is
                    // parsed straight into Books without picking from a list.
                    books= mGson.fromJson(jsons, new TypeToken<Books>() {
                    }.getType());
                }else {
                    // A failed call gives a new Books instead of null, so subscribers can read its
                    // fields without a null check.
                    books=new Books();
                }
                return books;
            }
        });    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

}
