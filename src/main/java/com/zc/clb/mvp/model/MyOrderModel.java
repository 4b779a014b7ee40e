/*
 * Supplies the order list screen with data: pages of orders, plus four actions on a single order
 * by id. Each method gets the UserService proxy from the repository manager, calls one endpoint
 * with a fixed action string and the token, and maps the BaseResponse. The list and repay calls
 * Base64-decode Data and parse it with the shared Gson. The send, finish and delete calls reduce
 * the reply to whether Result equals "0". onDestroy nulls the Gson, so the decoding mappings must
 * run before it.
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
import com.zc.clb.mvp.contract.MyOrderContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.MyOrder;
import com.zc.clb.mvp.model.entity.OrderResult;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class MyOrderModel extends BaseModel implements MyOrderContract.Model {

    private Gson mGson;
    private Application mApplication;

    @Inject
    public MyOrderModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        mGson = gson;
        mApplication = application;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ArrayList<MyOrder>> getOrderList(String token, String type, int p, int rollPage) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).myOrderList("orderlist",token,type,p,rollPage);
        return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<MyOrder>>() {
            @Override
            public ArrayList<MyOrder> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                // The empty default means a failed or blank reply gives an empty list, which
                // callers cannot tell apart from a page with no orders; for example, Result "2"
                // returns a list of size 0.
                ArrayList<MyOrder> myOrderList=new ArrayList<>();
                //保证请求的数据既不为null，也不为空字符串"null"
                if(baseResponse.Result.equals("0")&&!TextUtils.isEmpty(baseResponse.Data)&&!baseResponse.Data.equals("null")){
                    // Decode first and then parse, because Data is Base64 text and not JSON
                    // itself.
                    String json = new String(Base64.decode(baseResponse.Data,Base64.DEFAULT));
                    LogUtils.d("getOrderList："+json);
                    myOrderList = mGson.fromJson(json, new TypeToken<ArrayList<MyOrder>>(){}.getType());
                }
                return myOrderList;
            }
        });
    }

    @Override
    public Observable<Boolean> sendOrder(String token, int id) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).sendOrder("send",token,id);
        return observable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                boolean isFinished=false;
                if(baseResponse.Result.equals("0")){
                    isFinished=true;
                }
                return isFinished;
            }
        });
    }

    @Override
    public Observable<Boolean> finishedOrder(String token, int id) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).finishedOrder("finished",token,id);
        return observable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                boolean isFinished=false;
                if(baseResponse.Result.equals("0")){
                    isFinished=true;
                }
                return isFinished;
            }
        });
    }

    @Override
    public Observable<Boolean> delOrder(String token, int id) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).delOrder("del",token,id);
        return observable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                boolean isFinished=false;
                if(baseResponse.Result.equals("0")){
                    isFinished=true;
                }
                return isFinished;
            }
        });
    }

    @Override
    public Observable<OrderResult> commitOrder(String token, int id, int agentid) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class).repayCommitOrder("repay",token,id,agentid);
        return observable.map(new Function<ReceiveData.BaseResponse, OrderResult>() {
            @Override
            public OrderResult apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                // A fresh OrderResult is the fallback, so a failed or empty reply returns a
                // default-constructed object, not null, and callers cannot use null to detect
                // failure.
                OrderResult orderResult=new OrderResult();
                if(baseResponse.Result.equals("0")&&!TextUtils.isEmpty(baseResponse.Data)&&!baseResponse.Data.equals("null")){
                    String json = new String(Base64.decode(baseResponse.Data,Base64.DEFAULT));
                    LogUtils.d("commitOrder："+json);
                    orderResult=mGson.fromJson(json, new TypeToken<OrderResult>(){}.getType());
                }
                return orderResult;
            }
        });
    }
}
