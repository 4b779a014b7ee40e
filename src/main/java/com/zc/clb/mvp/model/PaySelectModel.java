/*
 * Requests a unified order for an order id and a payment value through UserService with the fixed
 * action "unifiedorder". The Base64 JSON reply is decoded into a UnifiedOrder with the injected
 * Gson. A Result other than "0", or a Data that is empty or the text "null", yields a new empty
 * UnifiedOrder instead. Decode and parse errors reach the subscriber through onError.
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
import com.zc.clb.mvp.contract.PaySelectContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.UnifiedOrder;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class PaySelectModel extends BaseModel implements PaySelectContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PaySelectModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Clears both references. getUnifiedOrder's mapping reads mGson for each response, so this
     * must come after pending requests finish.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mGson!=null)
            mGson=null;
        if(mApplication !=null)
            mApplication =null;
    }

    @Override
    public Observable<UnifiedOrder> getUnifiedOrder(String token, String orderid, String payment) {
        Observable<ReceiveData.BaseResponse> observer = mRepositoryManager.obtainRetrofitService(UserService.class).getUnifiedOrder("unifiedorder", token,orderid,payment);
        return observer.map(new Function<ReceiveData.BaseResponse, UnifiedOrder>(){

            @Override
            public UnifiedOrder apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                UnifiedOrder data;
                // Example: Result "0" with Data "" gives new UnifiedOrder(); Result "1" with any
                // Data gives the same empty object.
                if (baseResponse.Result.equals("0")
                        && !TextUtils.isEmpty(baseResponse.Data)
                        && !baseResponse.Data.equals("null")) {
                    String jsonStr = new String(Base64.decode(baseResponse.Data, Base64.DEFAULT));
                    LogUtils.d("getUnifiedOrder："+jsonStr);
                    data = mGson.fromJson(jsonStr, new TypeToken<UnifiedOrder>() {}.getType());
                } else {
                    data = new UnifiedOrder();
                }
                return data;
            }

        });
    }
}
