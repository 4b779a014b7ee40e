/*
 * Fetches paged UserInfo lists for whatever action the caller names, through UserService's
 * getUserList endpoint. A reply with Result "0" and usable Data is Base64-decoded and parsed from
 * JSON by the injected Gson; any other reply gives an empty list. onDestroy clears the Gson and
 * Application references, so no mapping should run after it.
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
import com.zc.clb.mvp.contract.MessageItemUserContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class MessageItemUserModel extends BaseModel implements MessageItemUserContract.Model {
    private Gson mGson;

    private Application mApplication;

    @Inject
    public MessageItemUserModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
        super(repositoryManager);
        mGson=gson;
        mApplication=application;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the references are cleared, which leaves mGson null for any
        // later mapping.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * The act argument selects which list the server returns. The pet and product models call this
     * same endpoint with fixed actions, but here the caller chooses and the result is always
     * parsed as UserInfo.
     */
    @Override
    public Observable<ArrayList<UserInfo>> getUserList(String act, String token, int p, int rollPage) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserList(act,token,p,rollPage)
                .map(new Function<ReceiveData.BaseResponse, ArrayList<UserInfo>>() {
                    @Override
                    public ArrayList<UserInfo> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        ArrayList<UserInfo> userInfos;
                        // Empty Data and the text "null" are both treated as no rows, so a
                        // successful but empty page returns an empty list.
                        if (baseResponse.Result.equals("0")&&!TextUtils.isEmpty(baseResponse.Data)&&!baseResponse.Data.equals("null")){
                            String decodeStr= new String(Base64.decode(baseResponse.Data,Base64.DEFAULT));
                            LogUtils.d("getUserList："+decodeStr);
                            // The TypeToken subclass preserves UserInfo as the element type for
                            // Gson.
                            userInfos=mGson.fromJson(decodeStr,new TypeToken<ArrayList<UserInfo>>(){}.getType());
                        }else {
                            userInfos=new ArrayList<UserInfo>();
                        }
                        return userInfos;
                    }
                });
    }
}
