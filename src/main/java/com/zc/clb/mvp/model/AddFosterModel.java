/*
 * Saves foster records and looks up members through the UserService Retrofit proxy. AddEditFoster
 * picks the edit request or the add request depending on whether id is empty, sends the same form
 * fields either way, and maps a Result of "0" to true. GetUserList pages through the members that
 * match a key with the "mapMember" action, and GetUser loads one member by phone with
 * "getCsMemberInfo". Both lookups decode a Base64 Data payload as JSON with Gson, and fall back to
 * an empty list or an empty UserInfo.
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
import com.zc.clb.mvp.contract.AddFosterContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * MVP 将model层用来访问数据源或者抽象成实体类，
 * 在 dagger 注入时 Model 构造方法必须使用 @Inject 注解，这样 dagger 才知道从哪里获取 model 的对象
 */
@ActivityScope
public class AddFosterModel extends BaseModel implements AddFosterContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public AddFosterModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<Boolean> AddEditFoster(String id,String act,String token,String userPhone,String userName,String type,String beginTime,String endTime
            ,String petName,String hrcolor,int sex,int needlesize,float price,float CashPledge,String remark,int healthProve,int payway,String dingtime,String deliver) {
        Observable<ReceiveData.BaseResponse> responseObservable;
        // A non-empty id means an existing record: for example, id "15" goes to EditFoster with
        // the id in front, while null or "" goes to addFoster without it. act is passed unchanged
        // in both branches, so the caller chooses the action name.
        if(!TextUtils.isEmpty(id)){
            responseObservable= mRepositoryManager.obtainRetrofitService(UserService.class)
                    .EditFoster(id,act,token,userPhone,userName,type,beginTime,endTime,petName,hrcolor,sex,needlesize,price,CashPledge,remark,healthProve,payway,dingtime,deliver);
        }else{
            responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class)
                    .addFoster(act,token,userPhone,userName,type,beginTime,endTime,petName,hrcolor,sex,needlesize,price,CashPledge,remark,healthProve,payway,dingtime,deliver);

        }
        // Both branches share one result mapping, so add and edit report success the same way.
        return responseObservable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                // Only the exact Result "0" counts as success; a null Result would throw here and
                // reach the subscriber as onError.
                return baseResponse.Result.equals("0") ? true:false;
            }
        });
    }

    @Override
    public Observable<ArrayList<UserInfo>> GetUserList(String token, String key, int p, int rollPage) {
            Observable<ReceiveData.BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .GetUserList("mapMember",token , key,p,rollPage);
          return responseObservable.map(
                  new Function<ReceiveData.BaseResponse, ArrayList<UserInfo>>() {
                  @Override
                  public ArrayList<UserInfo> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        ArrayList<UserInfo> results;
                        // The call must succeed, and Data must be non-empty and not the text
                        // "null", before anything is decoded.
                        if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                              String jsons = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                              LogUtils.d("GetUserList："+jsons);
                              // Data decodes to a JSON array of members; an empty array gives an
                              // empty list.
                              results=mGson.fromJson(jsons, new TypeToken<ArrayList<UserInfo>>(){}.getType());
                        } else {
                          // A failed call emits an empty list instead of an error, so a failed
                          // page and an empty page look the same to the caller.
                          results = new ArrayList<>();
                      }
                    return results;
                }
            });
    }

    @Override
    public Observable<UserInfo> GetUser(String token,String phone) {
        Observable<ReceiveData.BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .GetUser("getCsMemberInfo",token , phone);
             return responseObservable.map(new Function<ReceiveData.BaseResponse, UserInfo>() {
             @Override
             public UserInfo apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                   UserInfo app;
                 // Same three checks as the list lookup, so a missing member and a failed request
                 // take the same branch.
                 if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                       String jsons = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                       LogUtils.d("GetUser："+jsons);
                       // Data here holds a single JSON object, parsed straight into UserInfo.
                       app=mGson.fromJson(jsons, new TypeToken<UserInfo>(){}.getType());
                 } else {
                       // An unknown phone number or a failed call yields a blank UserInfo, not
                       // null.
                       app = new UserInfo();
                 }
             return app;
           }
       });
    }
}
