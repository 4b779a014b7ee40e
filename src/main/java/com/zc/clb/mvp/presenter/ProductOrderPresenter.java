/*
 * Drives the product order screens: a paged, filterable order list plus delete, finish and ship
 * actions. The list call works out a page from the rows already shown, shows and hides the refresh
 * or load-more indicator around the request, and tags each view callback with the page type. Each
 * action call sends one request and hands its result to the view. Requests run on the io
 * scheduler, results arrive on the main thread, errors go to mErrorHandler, and subscriptions end
 * with the view's lifecycle.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.ProductOrderContract;
import com.zc.clb.mvp.model.entity.ProductOrder;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 商品订单. Each list call tags its view updates with the order type so the view can tell which
 * page they belong to.
 */
@ActivityScope
public class ProductOrderPresenter extends BasePresenter<ProductOrderContract.Model, ProductOrderContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Page size for list requests; the load-more check divides the shown total by the same value.
     */
    private int mRollPage = 5;//分页请求数量

    @Inject
    public ProductOrderPresenter(ProductOrderContract.Model model, ProductOrderContract.View rootView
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
     * @param type  页面类型, handed back with every view callback
     * @param state 订单状态 ""全部 2待发货 3已发货 4已完成 5已取消
     * @param key   搜索关键字
     * @param time1 开始时间
     * @param time2 结束时间
     * @param total 已显示的条数
     */
    public synchronized void getOrderList(boolean pullToRefresh, String type, String token, String state, String key, String time1, String time2, int total) {
        // Refresh always asks for page 1. With 5 per page, 15 rows shown asks for page 4, and 7
        // rows ends the load-more without a request.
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

        // type is not sent; it only labels the view callbacks, while state, key and the two times
        // filter the request. synchronized guards only this set-up, not the request, which ends
        // later.
        mModel.getOrderList(token, state, key, time1, time2, p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh)
                        mRootView.showLoading(type);//显示下拉刷新的进度条
                    else
                        mRootView.startLoadMore(type);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Runs on both success and failure, so the indicator from doOnSubscribe is
                    // cleared either way.
                    if (pullToRefresh)
                        mRootView.hideLoading(type);//隐藏下拉刷新的进度条
                    else
                        mRootView.endLoadMore(type);
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<ProductOrder>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<ProductOrder> list) {
                        // Only onNext is overridden; errors reach mErrorHandler through
                        // ErrorHandleSubscriber.
                        mRootView.getOrderListResult(list, type);
                    }
                });
    }

    /**
     * 删除订单; the type is handed back so the view removes the row from the page it came from.
     */
    public void delOrder(String token, String type, int id) {
        // type is not sent with the request; the callback keeps it and returns it to the view.
        mModel.delOrder(token, id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.delOrderResult(isSuccess, type);
                    }
                });
    }

    /**
     * 完成订单
     */
    public void finishedOrder(String token, int id) {
        // One request with no indicator; the Boolean result goes to the view as it is.
        mModel.finishedOrder(token, id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.finishedOrderResult(isSuccess);
                    }
                });
    }

    /**
     * 发货
     */
    public void sendOrder(String token, int id) {
        // Same flow as finishedOrder, ending in sendOrderResult.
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
