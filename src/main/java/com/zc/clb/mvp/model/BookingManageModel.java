/*
 * Holds the server calls behind booking management: paged booking lists, booking types, work
 * times, and the status changes accept, cancel, finish and delete. Each method gets UserService
 * from the repository manager and sends a fixed action name followed by the caller's values, then
 * maps the reply. The three list calls decode the Base64 Data into JSON and parse it with the
 * injected Gson, falling back to an empty list. The four status calls reduce the reply to true
 * only when Result is "0".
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
import com.zc.clb.mvp.contract.BookingManageContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.Booking;
import com.zc.clb.mvp.model.entity.BookingType;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class BookingManageModel extends BaseModel implements BookingManageContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public BookingManageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<ArrayList<Booking>> getBookingList(String token,String state,String time1,String time2,String type,String key,int p,int rollPage) {
        Observable<ReceiveData.BaseResponse> observable= mRepositoryManager.obtainRetrofitService(UserService.class).getBookingList("lists",token,state,time1,time2,type,key,p,rollPage);
        return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<Booking>>() {
            @Override
            public ArrayList<Booking> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<Booking> list;
                // A failed Result, an empty Data, or the literal text "null" all lead to an empty
                // list. A rejected request and a page with no rows therefore look the same to the
                // caller.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")){
                    // Data is Base64 text, and the decoded bytes become a String in the default
                    // charset before parsing.
                    String json = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getBookingList："+json);
                    // The TypeToken subclass keeps the element type Booking. A raw ArrayList class
                    // would leave Gson producing untyped maps instead of Booking objects.
                    list = mGson.fromJson(json, new TypeToken<ArrayList<Booking>>() {
                    }.getType());
                }else {
                    list = new ArrayList<>();
                }
                return list;
            }
        });
    }

    @Override
    public Observable<ArrayList<BookingType>> getBookingTypeList(String token) {
        Observable<ReceiveData.BaseResponse> observable= mRepositoryManager.obtainRetrofitService(UserService.class).getBookingTypeList("typeList",token);
        return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<BookingType>>() {
            @Override
            public ArrayList<BookingType> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<BookingType> list;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String json = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getBookingTypeList："+json);
                    list = mGson.fromJson(json, new TypeToken<ArrayList<BookingType>>() {
                    }.getType());
                } else {

                    // Returns an empty list on failure instead of null, matching the other list
                    // calls in this class.
                    list = new ArrayList<>();
                }
                return list;
            }
        });
    }



    @Override
    public Observable<ArrayList<String>> getWorkTime(String token) {
        Observable<ReceiveData.BaseResponse> observable= mRepositoryManager.obtainRetrofitService(UserService.class).getWorkTimeList("getworktime",token);
        return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<String>>() {
            @Override
            public ArrayList<String> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<String> list;
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String json = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getWorkTime："+json);
                    // Strings need no custom element type, but the TypeToken still keeps the
                    // result typed as ArrayList<String>.
                    list = mGson.fromJson(json, new TypeToken<ArrayList<String>>() {
                    }.getType());
                } else {

                    list = new ArrayList<>();
                }
                return list;
            }
        });
    }

    @Override
    public Observable<Boolean> acceptBooking(String token, int id, String starttime, String endtime) {
        Observable<ReceiveData.BaseResponse> observable= mRepositoryManager.obtainRetrofitService(UserService.class).acceptBooking("ensureService",token,id,starttime,endtime);
        return observable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                if (baseResponse.Result.equals("0")) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public Observable<Boolean> cancelBooking( String token, int id, String reason) {
        Observable<ReceiveData.BaseResponse> observable= mRepositoryManager.obtainRetrofitService(UserService.class).cancelBooking("cannelService",token,id,reason);
        return observable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                if (baseResponse.Result.equals("0")) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public Observable<Boolean> finishedBooking( String token, int id) {
        Observable<ReceiveData.BaseResponse> observable= mRepositoryManager.obtainRetrofitService(UserService.class).finishedBooking("getservice",token,id);
        return observable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                if (baseResponse.Result.equals("0")) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public Observable<Boolean> delBooking(String token, int id) {
        Observable<ReceiveData.BaseResponse> observable= mRepositoryManager.obtainRetrofitService(UserService.class).delBooking("del",token,id);
        return observable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                if (baseResponse.Result.equals("0")) {
                    return true;
                }
                return false;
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
