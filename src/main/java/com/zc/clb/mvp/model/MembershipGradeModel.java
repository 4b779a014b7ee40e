/*
 * Lists and deletes membership groups through the UserService Retrofit interface that the
 * repository manager supplies. The list call unwraps the server's Result/Data envelope: a "0"
 * result with usable Data is Base64-decoded into JSON and parsed with the injected Gson, and any
 * other reply becomes an empty list. The delete call passes the envelope back untouched. The list
 * mapping reads mGson, so it must not run after onDestroy has cleared it.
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
import com.zc.clb.mvp.contract.MembershipGradeContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.MemberGroup;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class MembershipGradeModel extends BaseModel implements MembershipGradeContract.Model {
    private Gson mGson;

    private Application mApplication;

    @Inject
    public MembershipGradeModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
        super(repositoryManager);
        mGson=gson;
        mApplication=application;
    }

    /**
     * Sends the "lists" action with the token and paging values, then maps the reply lazily, once
     * per emitted response.
     */
    @Override
    public Observable<ArrayList<MemberGroup>> getMemberGroupList(String token,int p, int rollPage) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getMemberGroupList("lists",token,p,rollPage)
                .map(new Function<ReceiveData.BaseResponse, ArrayList<MemberGroup>>() {
                    @Override
                    public ArrayList<MemberGroup> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        ArrayList<MemberGroup> userInfos;
                        // Data must be neither empty nor the literal text "null". Either case, or
                        // any Result other than "0", gives an empty list instead of a decode or
                        // parse error.
                        if (baseResponse.Result.equals("0")&&!TextUtils.isEmpty(baseResponse.Data)&&!baseResponse.Data.equals("null")){
                            // Base64.DEFAULT decoding turns the Data text back into the bytes of a
                            // JSON array. new String uses the platform charset, which is UTF-8 on
                            // Android.
                            String decodeStr= new String(Base64.decode(baseResponse.Data,Base64.DEFAULT));
                            LogUtils.d("transfersAddLists："+decodeStr);
                            // The anonymous TypeToken subclass keeps the element type that erasure
                            // would drop, so Gson builds MemberGroup objects rather than generic
                            // maps.
                            userInfos=mGson.fromJson(decodeStr,new TypeToken<ArrayList<MemberGroup>>(){}.getType());
                        }else {
                            userInfos=new ArrayList<MemberGroup>();
                        }
                        return userInfos;
                    }
                });
    }

    /**
     * Returns the raw envelope, so the caller has to check Result itself to learn whether the
     * "del" action succeeded.
     */
    @Override
    public Observable<ReceiveData.BaseResponse> deleteMemberGroup(String token,int id) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).
                deleteMemberGroup("del",token,id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the references lets the Gson and Application be collected with the screen. Any
        // mapping still pending after this would fail on the null mGson.
        this.mGson = null;
        this.mApplication = null;
    }
}
