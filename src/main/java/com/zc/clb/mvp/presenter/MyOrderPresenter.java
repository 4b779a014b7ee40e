/*
 * Drives the customer order screens: a paged order list plus pay, delete, finish and send actions.
 * The list call works out a page from the rows already shown, shows and hides the refresh or
 * load-more indicator around the request, and tags every view callback with the order type. Each
 * action sends one request and passes its result to the matching view method. Requests run on the
 * io scheduler, results arrive on the main thread, errors go to mErrorHandler, and every
 * subscription ends with the view's lifecycle.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.MyOrderContract;
import com.zc.clb.mvp.model.entity.MyOrder;
import com.zc.clb.mvp.model.entity.OrderResult;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 我的订单. Each list call tags its view updates with the order type so the view can tell which
 * page they belong to.
 */
@ActivityScope
public class MyOrderPresenter extends BasePresenter<MyOrderContract.Model, MyOrderContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Page size sent with each list request; the load-more check also divides the shown total by
     * it, so both uses stay in step.
     */
    private int mRollPage = 5;//分页请求数量

    @Inject
    public MyOrderPresenter(MyOrderContract.Model model, MyOrderContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * 订单列表
     * @param type  订单类型 all全部 0未付款 1已付款
     * @param total 已显示的条数
     */
    public synchronized void getOrderList(boolean pullToRefresh, String type, String token, int total) {
        // Refresh always asks for page 1. With 5 per page, a load-more with 10 rows shown asks for
        // page 3, 12 rows ends the load-more with no request, and 0 rows asks for page 1.
        int p = 1;
        if (!pullToRefresh) {
            // A total that is not a multiple of the page size means the last page came back short,
            // so there is nothing more to fetch.
            if (total % mRollPage == 0) {
                //下一页
                p = total / mRollPage + 1;
            } else {
                mRootView.endLoadMore(type);
                LogUtils.d("总数有误或者到底了！");
                return;
            }
        }

        // synchronized guards only the page computation and the building of this chain; the
        // request itself ends later, so two list requests can still overlap.
        mModel.getOrderList(token, type, p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread, set by the subscribeOn just after it, so the view
                    // may be touched here.
                    if (pullToRefresh)
                        mRootView.showLoading(type);//显示下拉刷新的进度条
                    else
                        mRootView.startLoadMore(type);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Runs after both success and failure, clearing whichever indicator
                    // doOnSubscribe showed.
                    if (pullToRefresh)
                        mRootView.hideLoading(type);//隐藏下拉刷新的进度条
                    else
                        mRootView.endLoadMore(type);
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<MyOrder>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<MyOrder> list) {
                        // Only onNext is overridden; errors reach mErrorHandler through
                        // ErrorHandleSubscriber.
                        mRootView.getOrderListResult(list, type);
                    }
                });
    }

    /**
     * 去支付: 重新提交未付款的订单
     * @param id      订单id
     * @param agentid 代理商id
     */
    public void commitOrder(String token, int id, int agentid) {
        // One request with no indicator and no retry; the order result goes to the view as it is.
        mModel.commitOrder(token, id, agentid)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderResult>(mErrorHandler) {
                    @Override
                    public void onNext(OrderResult order) {
                        mRootView.commitOrderResult(order);
                    }
                });
    }

    /**
     * 删除订单; the type is handed back so the view removes the row from the page it came from.
     */
    public void delOrder(String token, String type, int id) {
        mModel.delOrder(token, id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        // type is not sent with the request; the callback keeps it and returns it
                        // with the result.
                        mRootView.delOrderResult(isSuccess, type);
                    }
                });
    }

    /**
     * 完成订单
     */
    public void finishedOrder(String token, int id) {
        mModel.finishedOrder(token, id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        // The Boolean goes on as it is; the view decides what to do when it is
                        // false.
                        mRootView.finishedOrderResult(isSuccess);
                    }
                });
    }

    /**
     * 送出订单
     */
    public void sendOrder(String token, int id) {
        mModel.sendOrder(token, id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.sendOrderResult(isSuccess);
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
