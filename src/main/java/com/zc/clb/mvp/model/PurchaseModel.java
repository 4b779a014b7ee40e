/*
 * Loads purchase statistics in three forms through UserService: a summary object, per-supplier
 * name/value rows and per-product name/value rows. For a reply with Result "0" and usable Data,
 * each call Base64-decodes Data and parses it with the injected Gson. Any other reply gives an
 * empty result instead of null. getJHTJList passes its ctype argument as the action, while the
 * other two send fixed actions. Mapping reads mGson when the reply arrives, so subscriptions must
 * run before onDestroy clears it.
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
import com.zc.clb.mvp.contract.PurchaseContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.JHTJList;
import com.zc.clb.mvp.model.entity.NameValue;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class PurchaseModel extends BaseModel implements PurchaseContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Dagger supplies the arguments; BaseModel keeps the repository manager as mRepositoryManager
     * for the service lookups.
     */
    @Inject
    public PurchaseModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }


    /**
     * After the base cleanup, clears the Gson and Application references, leaving any later
     * mapping with a null mGson.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * ctype goes in the action slot, so the caller decides which server action runs; supplierid,
     * proname, the time strings, p and rollPage pass straight through.
     */
    @Override
    public Observable<JHTJList> getJHTJList(String token, String ctype, String supplierid, String proname, String time1, String time2, int p, int rollPage) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getJHTJList(ctype, token, supplierid, proname, time1, time2, p, rollPage);

        return observable.map(new Function<ReceiveData.BaseResponse, JHTJList>() {
            @Override
            public JHTJList apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                JHTJList list;
                // A failed or empty reply yields a new JHTJList from its no-argument constructor,
                // so subscribers get an object in every non-error case. Its fields then hold
                // whatever that constructor sets.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String datastr = new String(android.util.Base64.decode(baseResponse.Data, android.util.Base64.DEFAULT));
                    LogUtils.d("getCardRW：" + datastr);
                    // For a non-generic class, this TypeToken gives Gson the same target as
                    // JHTJList.class would.
                    list = mGson.fromJson(datastr, new TypeToken<JHTJList>() {
                    }.getType());
                } else {
                    list = new JHTJList();
                }
                return list;
            }
        });
    }

    /**
     * Sends the fixed "supplier" action with supplierid, proname, time1, time2, p and rollPage.
     */
    @Override
    public Observable<ArrayList<NameValue>> getGYSJHList(String token, String type, String supplierid, String proname, String time1, String time2, int p, int rollPage) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getGYSJHList("supplier", token, supplierid, proname, time1, time2, p, rollPage);
        return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<NameValue>>() {
            @Override
            public ArrayList<NameValue> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<NameValue> list;
                // For example, Result "0" with Data "null" skips decoding and returns an empty
                // list, as does any Result other than "0".
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String datastr = new String(android.util.Base64.decode(baseResponse.Data, android.util.Base64.DEFAULT));
                    LogUtils.d("getGYSJHList：" + datastr);
                    list = mGson.fromJson(datastr, new TypeToken<ArrayList<NameValue>>() {
                    }.getType());

                } else {
                    list = new ArrayList<>();
                }
                return list;
            }
        });
    }

    /**
     * Sends the "product" action of getProductTJ; unlike the supplier call, no proname filter is
     * sent.
     */
    @Override
    public Observable<ArrayList<NameValue>> getCPJHFX(String token, String type, String supplierid, String time1, String time2, int p, int rollPage) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getProductTJ("product", token, supplierid, time1, time2, p, rollPage);
        return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<NameValue>>() {
            @Override
            public ArrayList<NameValue> apply(@NonNull ReceiveData.BaseResponse baseResponse) throws Exception {
                ArrayList<NameValue> list;
                // Parses into the same NameValue row type as the supplier view, with the same
                // empty-list fallback.
                if (baseResponse.Result.equals("0") && !TextUtils.isEmpty(baseResponse.Data) && !baseResponse.Data.equals("null")) {
                    String datastr = new String(android.util.Base64.decode(baseResponse.Data, android.util.Base64.DEFAULT));
                    LogUtils.d("getCPJHFX：" + datastr);
                    list = mGson.fromJson(datastr, new TypeToken<ArrayList<NameValue>>() {
                    }.getType());
                } else {
                    list = new ArrayList<>();
                }
                return list;
            }
        });
    }
}
