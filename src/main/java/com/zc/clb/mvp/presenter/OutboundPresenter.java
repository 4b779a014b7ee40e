/*
 * Loads two paged lists of Product rows and sends two undo requests through the Outbound model,
 * then renders each result on the view. The two list methods share one pattern. They work out a
 * page number from the refresh flag and the loaded count, and run the model call on an IO thread.
 * Around it they open and close the view's refresh or load-more indicator on the main thread, then
 * hand the rows back tagged with cType. The undo calls show no indicator and retry more, every
 * chain is bound to the view's lifecycle, and onDestroy drops the injected references.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.OutboundContract;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class OutboundPresenter extends BasePresenter<OutboundContract.Model, OutboundContract.View> {
    /**
     * Passed into each ErrorHandleSubscriber so failed requests reach the shared error handler;
     * set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public OutboundPresenter(OutboundContract.Model model, OutboundContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * synchronized covers only the page arithmetic and the subscribe call; the request itself
     * finishes later on other threads, so two calls can still have requests in flight together.
     */
    public synchronized void getJoinDetailList(final boolean pullToRefresh, String cType, String token, String type
            , String key, String time1, String time2, int total) {
        // Page numbers start at 1, and a refresh keeps this value whatever total is.
        int p = 1;
        if (!pullToRefresh) {
            // A multiple of 8 means every loaded page came back full: total 16 gives p = 16 / 8 +
            // 1 = 3, and total 0 gives page 1. Any other total, such as 13, means the last page
            // was short, so load-more is closed at once and no request is made.
            if (total % 8 == 0) {
                //下一页
                p = total / 8 + 1;
            } else {
                mRootView.endLoadMore(cType);
                LogUtils.d("总数有误或者到底了！");
                return;
            }
        }

        // The trailing 8 is the page size and must match the divisor above for the next-page
        // arithmetic to hold. A failed request is retried once after two seconds before the error
        // is passed on.
        mModel.getJoinDetailList(token, type, key, time1, time2, p, 8)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh)
                        mRootView.showLoading(cType);//显示下拉刷新的进度条
                    else
                        mRootView.startLoadMore(cType);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // doAfterTerminate fires after success or error, so the indicator opened in
                    // doOnSubscribe is closed either way; it does not fire if the lifecycle
                    // binding disposes the chain first.
                    if (pullToRefresh)
                        mRootView.hideLoading(cType);//隐藏下拉刷新的进度条
                    else
                        mRootView.endLoadMore(cType);
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Product>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Product> list) {
                        // cType is handed back unchanged so the view can tell which list the rows
                        // belong to.
                        mRootView.renderJoinDetailListResult(list, cType);
                    }
                });
    }

    /**
     * Same paging, threading and indicator handling as getJoinDetailList, but for the model's
     * decrease list, with rows going to renderDecreaseListResult.
     */
    public synchronized void getDecreaseList(final boolean pullToRefresh, String cType, String token, String
            type
            , String key, String time1, String time2, int total) {
        int p = 1;
        if (!pullToRefresh) {
            if (total % 8 == 0) {
                //下一页
                p = total / 8 + 1;
            } else {
                mRootView.endLoadMore(cType);
                LogUtils.d("总数有误或者到底了！");
                return;
            }
        }

        mModel.getDecreaseList(token, type, key, time1, time2, p, 8)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh)
                        mRootView.showLoading(cType);//显示下拉刷新的进度条
                    else
                        mRootView.startLoadMore(cType);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh)
                        mRootView.hideLoading(cType);//隐藏下拉刷新的进度条
                    else
                        mRootView.endLoadMore(cType);
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Product>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Product> list) {
                        mRootView.renderDecreaseListResult(list, cType);
                    }
                });
    }

    /**
     * Sends one undo for id, retrying up to three times two seconds apart, with no loading
     * indicator; the view receives the model's Boolean as is.
     */
    public void undoJoinDetail(String token, int id) {
        mModel.undoJoinDetail(token, id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.renderUndoJoinDetailResult(isSuccess);
                    }
                });
    }

    /**
     * Counterpart of undoJoinDetail for the decrease list, with the same retry and no indicator.
     */
    public void undoDecrease(String token, int id) {
        mModel.undoDecrease(token, id)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.renderUndoDecreaseResult(isSuccess);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so any later use of these fields in this presenter sees
        // null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
