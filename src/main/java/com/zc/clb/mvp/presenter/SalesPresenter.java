/*
 * Drives a sales screen: loads the sales list five rows at a time with refresh and load-more
 * indicators, and sends two single-shot order actions, a back-order request by type and an SMS for
 * an order. Every request is subscribed on an IO thread, observed on the main thread, bound to the
 * view's lifecycle, and reports failures to the shared RxErrorHandler, while successful results go
 * to a matching render method on the view. onDestroy releases the injected helpers after the base
 * teardown.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.SalesContract;
import com.zc.clb.mvp.model.entity.MyResponse;
import com.zc.clb.mvp.model.entity.Sales;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SalesPresenter extends BasePresenter<SalesContract.Model, SalesContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Page size for getSalesList, used both in the request and to decide whether a further page
     * can exist.
     */
    private int mRollPage = 5;
    private int preEndIndex;


    @Inject
    public SalesPresenter(SalesContract.Model model, SalesContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }


    /**
     * 按 backtype 提交订单，结果交给 renderBackOrderResult
     */
    public synchronized void BackOrder(String token, String ordernum, String backtype) {
        // Unlike the list loader, this call shows no progress indicator and has no retry;
        // renderBackOrderResult is called only when a MyResponse arrives, and failures go to
        // mErrorHandler.
        mModel.BackOrder(token, ordernum, backtype).subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<MyResponse>(mErrorHandler) {
                    @Override
                    public void onNext(MyResponse isSuccess) {
                        mRootView.renderBackOrderResult(isSuccess);
                    }
                });
    }

    /**
     * 发送短信
     */
    public synchronized void sendSMS(String token, String ordernum) {
        // Same single-shot pattern as BackOrder; the response goes to renderSendSMSResult.
        mModel.sendSMS(token, ordernum).subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<MyResponse>(mErrorHandler) {
                    @Override
                    public void onNext(MyResponse isSuccess) {
                        mRootView.renderSendSMSResult(isSuccess);
                    }
                });
    }

    /**
     * 销售列表，pullToRefresh true 为刷新，false 加载更多
     *
     * @param total         总数量
     */
    public void getSalesList(String token, boolean pullToRefresh, int total) {
        // Refresh asks for page 1; load more asks for total / 5 + 1 only when total is a multiple
        // of 5, e.g. 20 shown rows gives page 5, while 23 ends loading with no request.
        int p = 1;
        if (!pullToRefresh) {
            if (total % mRollPage == 0) {
                p = total / mRollPage + 1;
            } else {
                //表达数量要计算下，不是mRollPage的倍数那要么不对要么到底了
                mRootView.endLoadMore();
                LogUtils.d("总数有误或者到底了！");
                return;
            }
        }
        // This loader is not synchronized and has no retry, unlike the running-water loaders; the
        // second subscribeOn(mainThread) runs the doOnSubscribe view calls on the main thread.
        mModel.getSalesList(token, p, mRollPage)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) {
                        mRootView.showLoading();//显示下拉刷新进度条
                    } else {
                        mRootView.startLoadMore();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Runs after success or error, so the indicator started in doOnSubscribe is
                    // always stopped.
                    if (pullToRefresh) {
                        mRootView.hideLoading();//隐藏下拉刷新进度条
                    } else {
                        mRootView.endLoadMore();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<ArrayList<Sales>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Sales> users) {
                        mRootView.renderSalesList(users);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view and model are handled by the base onDestroy; these helpers are dropped here so
        // the destroyed presenter no longer references them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
