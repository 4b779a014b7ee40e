/*
 * Fetches, removes and deletes cancelled records through the UserService Retrofit interface, and
 * each call names its server action with a fixed string. The list call maps the server envelope
 * into a typed list. A Result of "0" with a payload means the payload is Base64-encoded JSON, and
 * anything else yields an empty list. The remove and delete calls hand back the envelope
 * untouched. The injected Gson is read for every list response and is cleared in onDestroy.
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
import com.zc.clb.mvp.contract.CancelledListContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.Cancelled;
import com.zc.clb.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import javax.inject.Inject;

@ActivityScope
public class CancelledListModel extends BaseModel implements CancelledListContract.Model {
    /**
     * Parses decoded payloads. It is read inside the map function when each response arrives, not
     * when getCancelledList is called.
     */
    private Gson mGson;
    private Application mApplication;


    @Inject
    public CancelledListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        // Clears both references after the base class teardown has run.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ArrayList<Cancelled>> getCancelledList(String token, String cancell_num, int page, int rollPage) {
        // No schedulers are set here, so the threads for the request and for the mapping follow
        // whatever the subscriber applies.
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getCancelledList("remove_cancelled_lists", token, cancell_num, page, rollPage);
        return observable.map(new Function<ReceiveData.BaseResponse, ArrayList<Cancelled>>() {
            @Override
            public ArrayList<Cancelled> apply(@NonNull ReceiveData.BaseResponse user) throws Exception {
                ArrayList<Cancelled> mUser;
                // Example: Result "1" with any Data, or Result "0" with Data "" or the literal
                // text "null", gives an empty list rather than an error.
                if (!user.Result.equals("0") || TextUtils.isEmpty(user.Data) || user.Data.equals("null")) {
                    mUser = new ArrayList<>();
                } else {
                    // Data is decoded with Base64 DEFAULT flags, and the bytes are turned into
                    // text with the platform default charset.
                    String json = new String(Base64.decode(user.Data, Base64.DEFAULT));
                    LogUtils.d("getCancelledList："+json);
                    // The anonymous TypeToken keeps the element type, so Gson builds Cancelled
                    // objects rather than untyped maps.
                    mUser = mGson.fromJson(json, new TypeToken<ArrayList<Cancelled>>() {
                    }.getType());
                }
                return mUser;
            }
        });
    }


    @Override
    public Observable<ReceiveData.BaseResponse> deleteCancelled(String token, int id) {
        // Returned unmapped, so checking Result and decoding Data are left to the subscriber. The
        // same holds for Cancelled below.
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .deleteCancelled("del_cancelled", token, id);
        return observable;
    }

    @Override
    public Observable<ReceiveData.BaseResponse> Cancelled(String token, int id) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .Cancelled("do_remove_cancelled", token, id);
        return observable;
    }

}
