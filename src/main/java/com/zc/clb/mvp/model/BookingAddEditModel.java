/*
 * Sends add and edit requests for a booking and loads a single booking for editing. Each method
 * gets UserService from the repository manager and sends a fixed action name ("add", "edit" or
 * "getEditInfo") before the caller's values. addBooking and editBooking reduce the reply to a
 * success flag. getBooking decodes the Base64 Data into JSON and parses it with the injected Gson.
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
import com.zc.clb.mvp.contract.BookingAddEditContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.Booking;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class BookingAddEditModel extends BaseModel implements BookingAddEditContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public BookingAddEditModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<Boolean> addBooking(String token, String title, String bespeakdate, String type, String phone, String name, int way, String petname, String mark, String time1, String time2) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).AddBooking("add", token, title, bespeakdate, type, phone, name, way, petname, mark, time1, time2);
        return observable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                // Returns true only for Result "0", and any other code, such as "2", gives false.
                // Transport failures still arrive as onError rather than false.
                if (baseResponse.Result.equals("0")) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public Observable<Boolean> editBooking(String token, int id, String title, String bespeakdate, String type, String phone, String name, int way, String petname, String mark, String time1, String time2) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).EditBooking("edit", token, id, title, bespeakdate, type, phone, name, way, petname, mark, time1, time2);
        return observable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                // Uses the same rule as addBooking: only Result "0" yields true.
                if (baseResponse.Result.equals("0")) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public Observable<Booking> getBooking(String token, int id) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).getBooking("getEditInfo", token, id);
        return observable.map(new Function<ReceiveData.BaseResponse, Booking>() {
            @Override
            public Booking apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {

                Booking booking;
                // A failed Result, an empty Data, or the literal text "null" skip decoding and
                // parsing.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    // Data is Base64 text, and the decoded bytes become a String in the default
                    // charset.
                    String json = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getBooking ："+json);
                    booking = mGson.fromJson(json, new TypeToken<Booking>() {
                    }.getType());
                } else {

                    // Falls back to a Booking made by its no-argument constructor. Callers always
                    // get an object here, so a missing booking cannot be told apart from a failed
                    // request by a null check.
                    booking = new Booking();
                }
                return booking;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
