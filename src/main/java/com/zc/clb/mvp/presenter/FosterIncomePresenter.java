/*
 * Loads two independent pieces of data for an income screen: a FosterOrder fetched with a token,
 * and a Journal fetched with a token and two time values. Each result is logged and then handed to
 * its own view callback. Both requests run on an IO thread, deliver on the main thread and are
 * disposed with the view's lifecycle. Errors go to RxErrorHandler, so the callbacks only see
 * successful replies. The two calls share no state, so they may be made in any order or at the
 * same time.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.FosterIncomeContract;
import com.zc.clb.mvp.model.entity.FosterOrder;
import com.zc.clb.mvp.model.entity.Journal;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 领养详情=>收益详情
 *
 * 
 */
@ActivityScope
public class FosterIncomePresenter extends BasePresenter<FosterIncomeContract.Model, FosterIncomeContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public FosterIncomePresenter(FosterIncomeContract.Model model, FosterIncomeContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Shows no loading indicator for this request; the view only hears back through resultOrder
     * when a FosterOrder arrives, and hears nothing on failure.
     */
    public void getFosterOrderList(String token){
        // Here the lifecycle binding comes after observeOn, so it wraps a stream that already
        // delivers on the main thread; the IO subscribeOn nearest the source is the one that
        // decides where the request runs.
        mModel.getFosterOrderList(token)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<FosterOrder>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull FosterOrder order) {
                        // The order is logged before it is rendered, so the log shows what the
                        // view was given.
                        LogUtils.d(order.toString());
                        mRootView.resultOrder(order);
                    }
                });
    }

    /**
     * time1 and time2 are logged and then forwarded as given; the presenter does not parse, check
     * or order them, so their format is whatever the model expects.
     */
    public void getJournalList(String token, String time1, String time2){
        LogUtils.d("time1=" + time1 + "time2=" + time2);
        mModel.getJournalList(token, time1, time2)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Journal>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull Journal info) {
                        LogUtils.d(info.toString());
                        // The whole Journal object is passed on; any splitting into rows is left
                        // to the view.
                        mRootView.resultJournalList(info);
                    }
                });
    }


    /**
     * Drops the injected helpers after the base cleanup; the presenter keeps no request state of
     * its own to reset.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
