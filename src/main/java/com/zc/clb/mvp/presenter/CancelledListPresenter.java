/*
 * Drives a cancelled-items list screen by loading pages of entries and by sending delete and
 * cancel requests for one entry by id. Each request runs on the io scheduler, reports back on the
 * main thread, is bound to the view's lifecycle and sends failures to the shared RxErrorHandler.
 * Paging state is not kept here. The caller passes how many items it already shows, and the list
 * loader turns that count into a page number using a fixed page size. For the single-entry
 * requests, a Result of "0" in the server response counts as success.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.CancelledListContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.entity.Cancelled;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class CancelledListPresenter extends BasePresenter<CancelledListContract.Model,CancelledListContract.View> {
    /**
     * Page size sent with every list request and used to work out the next page number. Five items
     * per page.
     */
    private int mRollPage = 5;

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public CancelledListPresenter(CancelledListContract.Model model,CancelledListContract.View rootView,
                          RxErrorHandler handler, Application application,
                          ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }


    /**
     * Two outcomes reach the view. On success it gets a fixed text, and otherwise it gets the
     * server's own Message.
     */
    public void deleteCancelled(String token, int id) {
        mModel.deleteCancelled(token,id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ReceiveData.BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(ReceiveData.BaseResponse response) {
                        // Result is compared as text, so a null Result, or any value other than
                        // the exact string "0", is treated as failure.
                        if (TextUtils.equals(response.Result, "0")) {
                            mRootView.deleteCancelledResult(true, "删除成功");
                        } else {
                            mRootView.deleteCancelledResult(false, response.Message);
                        }
                    }
                });
    }

    /**
     * Uses the same success test as deleteCancelled, but the second argument means something
     * different on each branch.
     */
    public void Cancelled(String token,int id) {
        mModel.Cancelled(token,id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ReceiveData.BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(ReceiveData.BaseResponse response) {
                        if (TextUtils.equals(response.Result, "0")) {
                            // On success the id is sent back as a string instead of a message, so
                            // the view can tell which entry was cancelled. On failure the same
                            // slot carries the server Message.
                            mRootView.CancelledResult(true, String.valueOf(id));
                        } else {
                            mRootView.CancelledResult(false, response.Message);
                        }
                    }
                });
    }



    /**
     * With pullToRefresh the list reloads from page 1. Otherwise total is the number of items
     * already shown, and the next page is derived from it.
     */
    public void getCancelledList(boolean pullToRefresh,String token,String cancell_num
                                                    ,int total) {
        int p = 1;
        // A remainder means the last page came back short, so there is nothing more to fetch.
        // endLoadMore still runs so the view leaves its load-more state. Example: total 12 with
        // page size 5 leaves 2 and returns here, while total 0 passes because 0 % 5 is 0.
        if (!pullToRefresh && total % mRollPage != 0) {
            mRootView.endLoadMore();
            LogUtils.d("总数有误或者到底了！");
            return;
        }
        if(!pullToRefresh){
            // This is the page after the full pages already shown. Example: total 10 gives 10 / 5
            // + 1 = 3.
            p = total / mRollPage + 1;
        }
        mModel.getCancelledList(token,cancell_num,p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2)) //遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Runs when the chain is subscribed. The subscribeOn(mainThread) placed after
                    // it makes these view calls happen on the main thread, while the request
                    // itself is subscribed on io.
                    if (pullToRefresh)
                        mRootView.showLoading();//显示上拉刷新的进度条
                    else
                        mRootView.startLoadMore();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Runs after the stream either completes or fails, closing whichever indicator
                    // doOnSubscribe opened.
                    if (pullToRefresh)
                        mRootView.hideLoading();//隐藏上拉刷新的进度条
                    else
                        mRootView.endLoadMore();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<ArrayList<Cancelled>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Cancelled> products) {
                        // The whole page goes to the view as one list. The total passed on the
                        // next load-more must include these items for the page math to move
                        // forward.
                        mRootView.renderCancelledListResult(products);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then injected references are dropped. mRollPage is a plain
        // int and needs no clearing.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
