/*
 * Backs a coupon screen with two operations: redeeming a code and paging through coupons. Both
 * fetch from the model on the IO scheduler, deliver on the main thread, bind to the view's
 * lifecycle and send failures to the injected RxErrorHandler. Here the view's loading and
 * load-more calls take no key, so getCode and a refreshing getCouponList drive the same loading
 * indicator.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.CouponContract;
import com.zc.clb.mvp.model.entity.Coupon;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class CouponPresenter extends BasePresenter<CouponContract.Model, CouponContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * The page size is public and constant, so other classes can read it. It sets ten rows per
     * page and is the divisor of the end-of-list test in getCouponList.
     */
    public static final int mRollPage = 10;

    @Inject
    public CouponPresenter(CouponContract.Model model, CouponContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Submits a code and passes the server's Boolean to renderGetCodeResult. There is no retry, so
     * a single failure goes straight to onError.
     */
    public void getCode(String token, String code) {
        // Loading is shown before subscribing, on the caller's thread, and is hidden in onNext
        // after the result is rendered, or in onError. This view has a single loading state, shared with the
        // first page of getCouponList.
        mRootView.showLoading();
        mModel.getCode(token, code)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean coupons) {
                        mRootView.renderGetCodeResult(coupons);
                        mRootView.hideLoading();
                    }

                    // Hides the indicator first and then lets ErrorHandleSubscriber's default
                    // handling report the error. This clears the indicator on the failure path,
                    // where onNext never runs.
                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });
    }

    /**
     * A refresh requests page 1. A load-more needs total to be a multiple of 10: total 30 asks for
     * page 30 / 10 + 1 = 4, while total 25 ends load-more without a request.
     */
    public synchronized void getCouponList(boolean pullToRefresh, String token, int total) {
        int p = 1;
        if (!pullToRefresh) {
            if (total % mRollPage != 0) {
                mRootView.endLoadMore();
                LogUtils.d("总数有误或者到底了！");
                return;
            } else {
                p = total / mRollPage + 1;
            }
        }
        // retryWhen resubscribes once after a delay and, being above doOnSubscribe, does not
        // reopen the indicator. doOnSubscribe runs on the main thread because of the later
        // subscribeOn. doAfterTerminate closes whichever indicator was opened, after either
        // success or error.
        mModel.getCouponList(token, p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) {
                      mRootView.showLoading();
                    } else {
                     mRootView.startLoadMore();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh) {
                        mRootView.hideLoading();
                    } else {
                        mRootView.endLoadMore();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Coupon>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Coupon> services) {
                        mRootView.renderCouponListResult(services);
                    }
                });
    }

    /**
     * After the base class's teardown, drops the references to the injected error handler, app
     * manager, image loader and application.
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
