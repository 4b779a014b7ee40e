/*
 * Fetches overdraft data through the UserService Retrofit interface that the repository manager
 * supplies, and turns each BaseResponse into app types. Every method passes a fixed action name
 * and the token to the service, then maps the Observable it gets back. When Result is "0" and Data
 * is neither empty nor the literal text "null", Data is Base64-decoded, logged and parsed with the
 * injected Gson; otherwise an empty list or a newly built empty entity is emitted.
 * requestOverdraft reports only whether Result is "0". The mapping functions read mGson as each
 * response arrives, so onDestroy, which clears it, should run only after subscriptions end.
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
import com.zc.clb.mvp.contract.OverdraftContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.DaiLiShang;
import com.zc.clb.mvp.model.entity.HuanKuan;
import com.zc.clb.mvp.model.entity.OrderResult;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class OverdraftModel extends BaseModel implements OverdraftContract.Model {
    /**
     * Shared by every mapping function below and read once per response; set to null in onDestroy.
     */
    private Gson mGson;
    private Application mApplication;

    @Inject
    public OverdraftModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Fetches one page of DaiLiShang entries, forwarding p and rollPage to the service unchanged.
     */
    @Override
    public Observable<ArrayList<DaiLiShang>> getOverDraftList(String token, int p, int rollPage) {
        Observable<ReceiveData.BaseResponse> observer = mRepositoryManager.obtainRetrofitService(UserService.class).getOverDraftList("overdraftlist", token,p,rollPage);
        return observer.map(new Function<ReceiveData.BaseResponse, ArrayList<DaiLiShang>>(){
            @Override
            public ArrayList<DaiLiShang> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<DaiLiShang>   data;
                // Any one of three cases skips decoding: a Result other than "0", an empty Data,
                // or a Data holding the text "null". In each case subscribers receive an empty,
                // non-null list. Example: Result "0" with Data "null" gives an empty ArrayList.
                if (baseResponse.Result.equals("0")
                        && !TextUtils.isEmpty(baseResponse.Data)
                        && !baseResponse.Data.equals("null")) {
                    // Data holds Base64 text, and the decoded bytes become a String in the
                    // platform default charset. A malformed payload throws here or in fromJson,
                    // and map passes that to the subscriber as onError.
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getOverDraftList："+jsonStr);
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds DaiLiShang objects instead of generic maps.
                    data = mGson.fromJson(jsonStr, new TypeToken<ArrayList<DaiLiShang>>() {}.getType());
                } else {
                    data = new ArrayList<>();
                }
                return data;
            }});

    }

    /**
     * Decodes exactly like getOverDraftList but sends a different action name and takes no paging
     * arguments. It also logs under the same getOverDraftList tag, so log lines from the two
     * methods look alike.
     */
    @Override
    public Observable<ArrayList<DaiLiShang>> requestOverDraftList(String token) {
        Observable<ReceiveData.BaseResponse> observer = mRepositoryManager.obtainRetrofitService(UserService.class).requestOverDraftList("requestoverdraftlist", token);
        return observer.map(new Function<ReceiveData.BaseResponse, ArrayList<DaiLiShang>>(){
            @Override
            public ArrayList<DaiLiShang> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<DaiLiShang>   data;
                if (baseResponse.Result.equals("0")
                        && !TextUtils.isEmpty(baseResponse.Data)
                        && !baseResponse.Data.equals("null")) {
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getOverDraftList："+jsonStr);
                    data = mGson.fromJson(jsonStr, new TypeToken<ArrayList<DaiLiShang>>() {}.getType());
                } else {
                    data = new ArrayList<>();
                }
                return data;
            }});

    }

    /**
     * Pages through HuanKuan records with p and rollPage, using the same Result/Data checks and
     * emitting an empty list when they fail.
     */
    @Override
    public Observable<ArrayList<HuanKuan>> overDraftRepayMentList(String token, int p, int rollPage) {
        Observable<ReceiveData.BaseResponse> observer = mRepositoryManager.obtainRetrofitService(UserService.class).overDraftRepayMentList("overdraftrepaymentlist", token,p,rollPage);
        return observer.map(new Function<ReceiveData.BaseResponse, ArrayList<HuanKuan>>(){
            @Override
            public ArrayList<HuanKuan> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<HuanKuan>   data;
                if (baseResponse.Result.equals("0")
                        && !TextUtils.isEmpty(baseResponse.Data)
                        && !baseResponse.Data.equals("null")) {
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("overDraftRepayMentList："+jsonStr);
                    data = mGson.fromJson(jsonStr, new TypeToken<ArrayList<HuanKuan>>() {}.getType());
                } else {
                    data = new ArrayList<>();
                }
                return data;
            }});
    }

    /**
     * Emits true only for Result "0" and false for any other value; Data is not read.
     */
    @Override
    public Observable<Boolean> requestOverdraft(String token, int agentid) {
        Observable<ReceiveData.BaseResponse> observer = mRepositoryManager.obtainRetrofitService(UserService.class).requestOverdraft("requestoverdraf", token,agentid);
        return observer.map(new Function<ReceiveData.BaseResponse, Boolean>(){
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                return baseResponse.Result.equals("0") ? true : false;
            }});
    }

    /**
     * Parses a single OrderResult. When the checks fail, a new OrderResult() is emitted, so this
     * path never emits null.
     */
    @Override
    public Observable<OrderResult> overDraftPay(String token, String id) {
        Observable<ReceiveData.BaseResponse> observer = mRepositoryManager.obtainRetrofitService(UserService.class).overDraftPay("overdraftpay", token,id);
        return observer.map(new Function<ReceiveData.BaseResponse, OrderResult>(){
            @Override
            public OrderResult apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                OrderResult data;
                if (baseResponse.Result.equals("0")
                        && !TextUtils.isEmpty(baseResponse.Data)
                        && !baseResponse.Data.equals("null")) {
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("overDraftPay："+jsonStr);
                    data = mGson.fromJson(jsonStr, new TypeToken<OrderResult>() {}.getType());
                } else {
                    data = new OrderResult();
                }
                return data;
            }});
    }

    /**
     * Drops both references after the base cleanup; a mapping function that runs afterwards would
     * find mGson null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mGson=null;
        mApplication=null;
    }
}
