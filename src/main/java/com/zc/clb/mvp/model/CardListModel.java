/*
 * Loads a page of cards for a member through the "lists" action and maps the server envelope to a
 * list of CardInfo. The request is subscribed on the io scheduler, retried on error, and observed
 * on the main thread. There the payload is Base64-decoded and parsed with the shared Gson. Any
 * Result other than "0", or a missing payload, gives an empty list. onDestroy clears the held Gson
 * and Application.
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
import com.zc.clb.mvp.contract.CardListContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.api.service.UserService;
import com.zc.clb.mvp.model.entity.CardInfo;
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
public class CardListModel extends BaseModel implements CardListContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public CardListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public Observable<ArrayList<CardInfo>> getCardList(String token, int memberid, int page_no, int page_num) {
        Observable<ReceiveData.BaseResponse> observable = mRepositoryManager.obtainRetrofitService(UserService.class)
                .getCardList("lists", token, memberid, page_no, page_num);
        // retryWhen resubscribes to the request when it errors, using RetryWithDelay with 3
        // retries and a 2-second wait. Once the retries run out, the error reaches the subscriber.
        // The later subscribeOn does not move the source off io, since the subscribeOn nearest the
        // source applies.
        return observable.subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3,2))
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ReceiveData.BaseResponse, ArrayList<CardInfo>>() {
                    @Override
                    public ArrayList<CardInfo> apply(@NonNull ReceiveData.BaseResponse user) throws Exception {
                        ArrayList<CardInfo> mUser;
                        // Example: Result "0" with empty Data gives an empty list, as does Result
                        // "2" with any Data.
                        if (!user.Result.equals("0") || TextUtils.isEmpty(user.Data) || user.Data.equals("null")) {
                            mUser = new ArrayList<>();
                        } else {
                            String json = new String(Base64.decode(user.Data, Base64.DEFAULT));
                            LogUtils.d("getCardList："+json);
                            // The TypeToken preserves ArrayList<CardInfo>, so the elements are
                            // built as CardInfo objects rather than maps.
                            mUser = mGson.fromJson(json, new TypeToken<ArrayList<CardInfo>>() {
                            }.getType());
                        }
                        return mUser;
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
