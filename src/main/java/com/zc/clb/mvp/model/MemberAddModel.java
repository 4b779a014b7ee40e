/*
 * Registers members, optionally creating a pet in the same request, adds pets to an existing
 * member, and loads the member level list. Each method calls UserService with an action string and
 * the caller's token, then maps the BaseResponse. Success requires Result "0". Methods that return
 * data also require Data to be non-empty and not the text "null" before it is Base64-decoded and
 * parsed with Gson. addUser is the only mapping that passes the server's Message back on failure.
 * AddPet reports success only as a Boolean.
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
import com.zc.clb.mvp.contract.MemberAddContract;
import com.zc.clb.mvp.model.api.ReceiveData.BaseResponse;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.UserAdd;
import com.zc.clb.mvp.model.entity.UserLevel;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class MemberAddModel extends BaseModel implements MemberAddContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MemberAddModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<UserAdd> addUser(String token, String truename, String groupid, String sex, String phone,String birthday,
                                       String remind, String address, String note, String nickname, String petsex, String petbirthday, String breedname) {
        Observable<BaseResponse> responseObservable;
        // The pet fields are sent only when both nickname and breedname are non-empty. Otherwise
        // the shorter overload is used, and petsex and petbirthday are dropped even if they were
        // filled in.
        if (!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(breedname)){//新增会员及同时新增宠物信息
            responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class)
                    .addUser("add", token, truename, groupid, sex, phone,birthday,remind,address, note, nickname,  petsex, petbirthday, breedname);
        }else{//添加会员信息
            responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class)
                    .addUser("add", token, truename, groupid, sex, phone,birthday,remind,address, note);
        }
        return responseObservable.map(new Function<BaseResponse, UserAdd>() {
            @Override
            public UserAdd apply(@NonNull BaseResponse baseResponse) throws Exception {
                // Success needs Result "0" plus a real payload; the literal text "null" counts as
                // no payload.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("addUser："+jsonStr);
                    return mGson.fromJson(jsonStr, new TypeToken<UserAdd>() {
                    }.getType());
                }
                // On failure the server Message is copied into an otherwise empty UserAdd, so the
                // caller can show the server's explanation.
                UserAdd userAdd = new UserAdd();
                userAdd.message = baseResponse.Message;
                return userAdd;
            }
        });
    }

    /**
     * Result "0" alone decides the outcome: Data is ignored, and every other result maps to false
     * rather than an error.
     */
    @Override
    public Observable<Boolean> AddPet(String token, int memberid, String nickname, String petbirthday, int petsex,
                                      int sterilization, String hrcolor, String height, String weight, String breedname) {
        Observable<BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .addPet("add", token, memberid, nickname, petbirthday,petsex,sterilization,hrcolor, height, weight, breedname);
        return responseObservable.map(new Function<BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull BaseResponse baseResponse) throws Exception {
                return baseResponse.Result.equals("0")? true:false;
            }
        });
    }

    @Override
    public Observable<ArrayList<UserLevel>> getUserLevel(String token) {
        Observable<BaseResponse> responseObservable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getUserLevel("lists", token);
        // Unlike the other methods, this one sets threads here. The request is subscribed on the
        // io scheduler, and because observeOn comes before map, the decoding and parsing below run
        // on the main thread.
        return responseObservable
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BaseResponse, ArrayList<UserLevel>>() {
            @Override
            public ArrayList<UserLevel> apply(@NonNull BaseResponse baseResponse) throws Exception {
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getUserLevels："+jsonStr);
                    return mGson.fromJson(jsonStr, new TypeToken<ArrayList<UserLevel>>() {
                    }.getType());
                }
                // With no usable payload the list is empty, so the caller shows no levels rather
                // than handling an error.
                return new ArrayList<>();
            }
        });
    }

    /**
     * Clears the injected references after the base teardown; mappings still pending would read a
     * null mGson, so requests should end first.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
