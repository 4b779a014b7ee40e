/*
 * Loads one order's details and changes its state, sending each request on the io scheduler and
 * delivering the result to the view on the main thread. Only the state change shows a loading
 * indicator, and it hides that indicator both when a result arrives and when the request fails.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.OrderDetailContract;
import com.zc.clb.mvp.model.entity.ProductOrder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 订单详情: loads one customer order and changes its state.
 */
@ActivityScope
public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.Model, OrderDetailContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public OrderDetailPresenter(OrderDetailContract.Model model, OrderDetailContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * 订单详情
     * @param id 订单id
     */
    public void getOrderDetail(String token, int id) {
        // No indicator is shown for the detail load; a failure goes to mErrorHandler through
        // ErrorHandleSubscriber.
        mModel.getOrderDetail(token, id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ProductOrder>(mErrorHandler) {
                    @Override
                    public void onNext(ProductOrder order) {
                        mRootView.getOrderDetailResult(order);
                    }
                });
    }

    /**
     * 修改订单状态
     * @param id    订单id
     * @param state 订单状态 0已取消 10未付款 20已付款 30已发货 40已收货
     */
    public void changeOrderState(String token, int id, int state) {
        // Called before subscribe, on the caller's thread, so the indicator appears before the
        // request starts.
        mRootView.showLoading();
        // state is sent as given, with no check against the values listed above.
        mModel.changeOrderState(token, id, state)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        // There is no doAfterTerminate here, so the success path and the error
                        // path below each hide the indicator themselves.
                        mRootView.changeOrderStateResult(isSuccess);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the error to mErrorHandler first; the override
                        // exists so the indicator shown above is also hidden on failure.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references once the base class has torn down.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
