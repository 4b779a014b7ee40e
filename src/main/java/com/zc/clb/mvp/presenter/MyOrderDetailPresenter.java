/*
 * Loads all product lines of one order for the order detail screen and hands them to the view in
 * one callback. The request runs on an IO thread and is retried once after a delay if it fails. It
 * shows the loading indicator for the whole call and is bound to the view's lifecycle.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.MyOrderDetailContract;
import com.zc.clb.mvp.model.entity.MallProduct;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 我的订单的详情: loads the product lines of one order.
 */
@ActivityScope
public class MyOrderDetailPresenter extends BasePresenter<MyOrderDetailContract.Model, MyOrderDetailContract.View> {
    /**
     * Given to the ErrorHandleSubscriber so that a failure left after the retry reaches the shared
     * handler; onDestroy sets it to null.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Dagger supplies the activity-scoped model and view. Only the handler is used by the request.
     */
    @Inject
    public MyOrderDetailPresenter(MyOrderDetailContract.Model model, MyOrderDetailContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * 订单商品列表; the whole list comes in one request, with no paging.
     * @param orderid 订单id
     */
    public void getProductList(String token, int orderid) {
        mModel.getProductList(token, orderid)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<MallProduct>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<MallProduct> products) {
                        // RxJava 2 never emits null, so products is always a list, though it may
                        // be empty.
                        mRootView.ProductListResult(products);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy() runs first, then the injected references are released.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
