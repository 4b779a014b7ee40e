/*
 * Wraps the member and pet endpoints of UserService for the member edit screen, turning each raw
 * BaseResponse into a Boolean success flag, a decoded UserInfo or a decoded pet list. Each method
 * gets the Retrofit service from the repository manager, makes one call with a fixed action string
 * and maps the response, treating a Result of "0" as success. The read calls Base64-decode Data
 * and parse it with the shared Gson, which onDestroy sets to null. Only delUser, getUser and
 * GetPetList set schedulers; the rest run on whatever thread the caller subscribes on.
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
import com.zc.clb.mvp.contract.MemberEditContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.PetInfo;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class MemberEditModel extends BaseModel implements MemberEditContract.Model {
    /**
     * Shared parser for decoded Data payloads. It is set at construction and cleared in onDestroy.
     */
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MemberEditModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Sends the "del" action for this member id and emits true only when Result equals "0". Any
     * other code emits false rather than an error, so callers must check the value. Network
     * failures still arrive as onError.
     */
    @Override
    public Observable<Boolean> delUser(String token, String id) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .delUser("del", token, id);
        // The io scheduler sits nearest the source, so it decides where the request is subscribed;
        // the later mainThread subscribeOn does not move it. observeOn puts the map step and
        // everything downstream on the main thread.
        return observable.subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ReceiveData.BaseResponse, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        // A null Result makes equals throw, and the map step turns that into
                        // onError.
                        if (baseResponse.Result.equals("0")) {
                            return true;
                        }else {
                            return false;
                        }
                    }
        });
    }

    /**
     * Loads one member by id with the "getInfo" action and emits a UserInfo. If Result is not "0"
     * or Data is unusable, it emits a blank UserInfo instead of failing.
     */
    @Override
    public Observable<UserInfo> getUser(String token, String id) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getUser("getInfo", token, id);
        return observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ReceiveData.BaseResponse, UserInfo>() {
                    @Override
                    public UserInfo apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        // Default value emitted when the response carries nothing usable, so those
                        // cases give an empty object rather than an error.
                        UserInfo userInfo = new UserInfo();
                        if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                            // Decoding runs on the main thread because observeOn comes before map.
                            // A malformed Base64 string makes decode throw, and the stream ends in
                            // onError.
                            String json = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("getUser：" + json);
                            userInfo = mGson.fromJson(json, new TypeToken<UserInfo>() {}.getType());
                        }
                        return userInfo;
                    }
                });
    }

    /**
     * Sends every field with the "edit" action and maps Result "0" to true. No schedulers are
     * applied here, so the caller must choose subscribeOn and observeOn to keep the request off
     * the main thread.
     */
    @Override
    public Observable<Boolean> EditUser(String token, String id, String truename, String groupid, String sex, String phone, String birthday, String remind, String address, String note) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .editUser("edit", token, id, truename, groupid, sex, phone, birthday, remind, address, note);
        return observable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                if (baseResponse.Result.equals("0")) {
                    return true;
                }else {
                    return false;
                }
            }
        });
    }

    /**
     * Lists the pets for memberid with the "lists" action. It emits an empty list when Result is
     * not "0" or Data is empty or the text "null".
     */
    @Override
    public Observable<ArrayList<PetInfo>> GetPetList(String token, int memberid) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .GetPetList("lists", token, memberid);
        return observable.subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ReceiveData.BaseResponse, ArrayList<PetInfo>>() {
                    @Override
                    public ArrayList<PetInfo> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        ArrayList<PetInfo> petList = new ArrayList<>();
                        if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                            String json = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("GetPetList：" + json);
                            petList = mGson.fromJson(json, new TypeToken<ArrayList<PetInfo>>() {}.getType());
                        }
                        return petList;
                    }
                });
    }

    /**
     * Creates a pet under memberid with the "add" action; petsex and sterilization go to the
     * service as unchanged ints. Like EditUser, it applies no schedulers.
     */
    @Override
    public Observable<Boolean> AddPet(String token, int memberid, String nickname, String petbirthday, int petsex, int sterilization, String hrcolor, String height, String weight, String breedname) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .addPet("add", token, memberid, nickname, petbirthday, petsex, sterilization, hrcolor, height, weight, breedname);
        return observable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                if (baseResponse.Result.equals("0")) {
                    return true;
                }else {
                    return false;
                }
            }
        });
    }

    /**
     * Same request shape as AddPet, but keyed by the pet's own id and sent with the "edit" action.
     */
    @Override
    public Observable<Boolean> EditPet(String token, int id, String nickname, String petbirthday, int petsex, int sterilization, String hrcolor, String height, String weight, String breedname) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .EditPet("edit", token, id, nickname, petbirthday, petsex, sterilization, hrcolor, height, weight, breedname);
        return observable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                if (baseResponse.Result.equals("0")) {
                    return true;
                }else {
                    return false;
                }
            }
        });
    }

    /**
     * Removes the pet with this id through the "del" action and reports Result "0" as true. No
     * schedulers are set.
     */
    @Override
    public Observable<Boolean> DeletePet(String token, int id) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .DeletePet("del", token, id);
        return observable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                if (baseResponse.Result.equals("0")) {
                    return true;
                }else {
                    return false;
                }
            }
        });
    }

    /**
     * Runs the base cleanup first, then drops the Gson and Application references. A read call
     * whose map step runs after this would dereference a null mGson.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
