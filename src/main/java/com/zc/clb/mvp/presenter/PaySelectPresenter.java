/*
 * Requests a unified order for an order id and payment choice and hands the result to the view,
 * with one loading dialog spanning the request. The model call runs on an IO thread, its result
 * comes back on the main thread and the chain is bound to the view's lifecycle. onDestroy clears
 * the injected references.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.PaySelectContract;
import com.zc.clb.mvp.model.entity.UnifiedOrder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PaySelectPresenter extends BasePresenter<PaySelectContract.Model, PaySelectContract.View> {
    /**
     * Receives failures through ErrorHandleSubscriber once onError below has hidden the dialog;
     * set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public PaySelectPresenter(PaySelectContract.Model model, PaySelectContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Loading is shown before the request and hidden from onNext once the result is rendered, or
     * from onError when the request fails. No retry is applied.
     */
    public void getUnifiedOrder(String token ,String orderid,String payment){
        // Shown directly, on the calling thread, before the chain is built, not from a
        // doOnSubscribe step.
        mRootView.showLoading();
        // Runs once on an IO thread; with no retryWhen, the first failure reaches onError.
        mModel.getUnifiedOrder(token,orderid,payment)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<UnifiedOrder>(mErrorHandler) {
                    @Override
                    public void onNext(UnifiedOrder bean) {
                        // The result is rendered before the dialog is hidden.
                        mRootView.getUnifiedOrderResult(bean);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Hidden before super.onError hands the error to the shared handler. If
                        // the lifecycle binding disposes the chain first, neither callback runs
                        // and the dialog is not hidden here.
                        mRootView.hideLoading();
                        super.onError(t);
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown, so later use of these fields here sees null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
