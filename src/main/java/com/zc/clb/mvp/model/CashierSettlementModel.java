/*
 * Network model for the settlement step: it submits a sale with its split of payment amounts,
 * reassigns the seller of a consume record and loads SMS information. Each call goes through the
 * Retrofit UserService from the repository manager. submitSettlement passes on the raw Result
 * code, and changeSeller turns Result "0" into true. getSMSInfo Base64-decodes and Gson-parses
 * Data, or falls back to an empty SMSInfo.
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
import com.zc.clb.mvp.contract.CashierSettlementContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.SMSInfo;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import javax.inject.Inject;

@ActivityScope
public class CashierSettlementModel extends BaseModel implements CashierSettlementContract.Model {
    private Gson mGson;
    private Application mApplication;
    @Inject
    public CashierSettlementModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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

    /**
     * Sends one settle request with the manager id, total amount, sendsms flag, note, cardidString
     * and one amount per channel (xz, zfb, wx, pos, cfb, qt). The Observable emits Result
     * unchanged and ignores Data, so the caller must handle codes other than "0".
     */
    @Override
    public Observable<String> submitSettlement(String token, String key, int managerid, float amount, int sendsms, String note, String cardidString, float xzPay, float zfbPay, float wxPay, float posPay, float cfbPay, String auth_code, float qtPay) {
        Observable<ReceiveData.BaseResponse> observable;
        // the auth code is only sent along when part of the amount is paid by cfb
        if (cfbPay>0) {
            observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                    .submitSettlement("settle", token, key, managerid, amount, sendsms, note, cardidString, xzPay, zfbPay, wxPay, posPay, cfbPay, auth_code, qtPay);
        }else {
            // With cfbPay 0 or below the shorter UserService overload is used and neither cfbPay
            // nor auth_code is sent; with cfbPay 12.5 both are included.
            observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                    .submitSettlement("settle", token, key, managerid, amount, sendsms, note, cardidString, xzPay, zfbPay, wxPay, posPay, qtPay);
        }
        return observable.map(new Function<ReceiveData.BaseResponse,String>() {
            @Override
            public String apply(@NonNull ReceiveData.BaseResponse response) throws Exception {
                return response.Result;
            }
        });
    }

    /**
     * Assigns seller to consume record consumeid; returns true only for Result "0" and logs the
     * server Message in that case.
     */
    @Override
    public Observable<Boolean> changeSeller(String token, int seller, int consumeid) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .changeSeller("changeSeller", token, seller, consumeid);
        return observable.map(new Function<ReceiveData.BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NonNull ReceiveData.BaseResponse response) throws Exception {
                // Starting from false means any Result other than "0" yields false without an else
                // branch.
                Boolean info=false;
                if (response.Result.equals("0")){
                    LogUtils.d("changeSeller："+response.Message);
                   info=true;
                }
                return info;
            }
        });
    }

    /**
     * Same decode-or-empty rule as the cashier fetches; here the "null" check uses
     * TextUtils.equals, which also tolerates a null Data.
     */
    @Override
    public Observable<SMSInfo> getSMSInfo(String token) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                    .commonSMSInfo("smsInfo", token);
        return observable.map(new Function<ReceiveData.BaseResponse, SMSInfo>() {
            @Override
            public SMSInfo apply(@NonNull ReceiveData.BaseResponse response) throws Exception {
                SMSInfo info;
                if (response.Result.equals("0")&&!TextUtils.isEmpty(response.Data)&&!TextUtils.equals(response.Data,"null")){
                    String strTemp=new String(Base64.decode(response.Data,Base64.DEFAULT));
                    LogUtils.d("getSMSInfo："+strTemp);
                    info= mGson.fromJson(strTemp,new TypeToken<SMSInfo>(){}.getType());
                }else {
                    info =new SMSInfo();
                }
                return info;
            }
        });
    }
}
