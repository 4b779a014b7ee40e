/*
 * Loads a paged list of PetInfo records by sending the "petBirthday" action to UserService. The
 * reply is reduced to a list: a "0" result with non-empty, non-"null" Data is Base64-decoded and
 * parsed from JSON by the injected Gson, otherwise the list is empty. onDestroy clears the Gson
 * and Application references, after which the mapping can no longer parse.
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
import com.zc.clb.mvp.contract.MesageItem2Contract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.PetInfo;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class MessageItem2Model extends BaseModel implements MesageItem2Contract.Model {
    private Gson mGson;

    private Application mApplication;

    @Inject
    public MessageItem2Model(IRepositoryManager repositoryManager,Gson gson,Application application) {
        super(repositoryManager);
        mGson=gson;
        mApplication=application;
    }

    /**
     * Uses the getUserList endpoint with the "petBirthday" action, so the reply has the same
     * Result/Data envelope as the user lists.
     */
    @Override
    public Observable<ArrayList<PetInfo>> getPetList(String token,int p, int rollPage) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserList("petBirthday",token,p,rollPage)
                .map(new Function<ReceiveData.BaseResponse, ArrayList<PetInfo>>() {
                    @Override
                    public ArrayList<PetInfo> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        ArrayList<PetInfo> userInfos;
                        // Three checks must all pass to parse: success code "0", Data not empty,
                        // and Data not the text "null". A failed request therefore shows up as an
                        // empty list, not as an error.
                        if (baseResponse.Result.equals("0")&&!TextUtils.isEmpty(baseResponse.Data)&&!baseResponse.Data.equals("null")){
                            String decodeStr= new String(Base64.decode(baseResponse.Data,Base64.DEFAULT));
                            LogUtils.d("getPetList："+decodeStr);
                            // The TypeToken subclass carries ArrayList<PetInfo> past erasure so
                            // Gson fills the list with PetInfo objects.
                            userInfos=mGson.fromJson(decodeStr,new TypeToken<ArrayList<PetInfo>>(){}.getType());
                        }else {
                            // A new empty list is returned rather than null, so subscribers can
                            // iterate without a null check.
                            userInfos=new ArrayList<PetInfo>();
                        }
                        return userInfos;
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the model must not map further replies, since mGson is null.
        this.mGson = null;
        this.mApplication = null;
    }
}
