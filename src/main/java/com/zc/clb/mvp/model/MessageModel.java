/*
 * Backs the reminder screen with four UserService calls: a summary, a time-ranged list, a reminder
 * send and an SMS send. The two reads share one unwrapping rule: a "0" Result with non-empty,
 * non-"null" Data is Base64-decoded and parsed from JSON by the injected Gson, and anything else
 * gives an empty object or list. The two sends go through overloads of RemindSend and only report
 * whether Result was "0". onDestroy clears mGson, so the read mappings must finish before it runs.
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
import com.zc.clb.mvp.contract.MessageContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.Remind;
import com.zc.clb.mvp.model.entity.RemindItem;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class MessageModel extends BaseModel implements MessageContract.Model {
    private Gson mGson;

    private Application mApplication;

    @Inject
    public MessageModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
        super(repositoryManager);
        mGson=gson;
        mApplication=application;
    }

    @Override
    public void onDestroy() {
        // Base cleanup first, then the Gson and Application references are dropped so they are not
        // held past the screen's life.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Sends the "stat" action and maps the reply into one Remind object rather than a list.
     */
    @Override
    public Observable<Remind> getRemind(String token) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getRemind("stat",token)
                .map(new Function<ReceiveData.BaseResponse, Remind>() {
                    @Override
                    public Remind apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        Remind remind;
                        if (baseResponse.Result.equals("0")&&!TextUtils.isEmpty(baseResponse.Data)&&!baseResponse.Data.equals("null")){
                            String decodeStr= new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("getRemind："+decodeStr);
                            // The TypeToken is for a plain class here, so it behaves like passing
                            // Remind.class; the decoded JSON has to be an object, not an array.
                            remind=mGson.fromJson(decodeStr,new TypeToken<Remind>(){}.getType());
                        }else {
                            // When there is no data, a default Remind from the no-argument
                            // constructor is returned instead of null, so subscribers always
                            // receive an object.
                            remind=new Remind();
                        }
                        return remind;
                    }
                });
    }

    /**
     * Sends the "remindList" action with time1 and time2 as given; no check or formatting of the
     * two strings happens here.
     */
    @Override
    public Observable<ArrayList<RemindItem>> getRemindList(String token, String time1,String time2) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getRemindList("remindList",token,time1,time2)
                .map(new Function<ReceiveData.BaseResponse, ArrayList<RemindItem>>() {
                    @Override
                    public ArrayList<RemindItem> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        ArrayList<RemindItem> remindArrayList;
                        // The same three conditions as the summary call decide between parsing and
                        // an empty list. For example, Result "0" with Data "null" returns an empty
                        // list.
                        if (baseResponse.Result.equals("0")&&!TextUtils.isEmpty(baseResponse.Data)&&!baseResponse.Data.equals("null")){
                            String decodeStr= new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                            LogUtils.d("getRemindList："+decodeStr);
                            // The TypeToken subclass keeps RemindItem as the list's element type
                            // so Gson builds typed items.
                            remindArrayList=mGson.fromJson(decodeStr,new TypeToken<ArrayList<RemindItem>>(){}.getType());
                        }else {
                            remindArrayList=new ArrayList<RemindItem>();
                        }
                        return remindArrayList;
                    }
                });
    }


    /**
     * Uses the three-argument RemindSend overload with the "sendRemind" action for the given id.
     */
    @Override
    public Observable<Boolean> sendRemind(String token, int id) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .RemindSend("sendRemind",token,id)
                .map(new Function<ReceiveData.BaseResponse, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        // true only for the exact code "0"; every other code becomes false.
                        return baseResponse.Result.equals("0") ? true : false;
                    }
                });
    }

    /**
     * Uses the four-argument RemindSend overload with the "sms" action, forwarding type unchanged
     * alongside the id.
     */
    @Override
    public Observable<Boolean> sendSMS(String token, int id, String type) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .RemindSend("sms",token,id,type)
                .map(new Function<ReceiveData.BaseResponse, Boolean>() {
                    @Override
                    public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                        // Success is judged only by Result "0"; the reply's Data is ignored.
                        return baseResponse.Result.equals("0")?true:false;
                    }
                });
    }
}
