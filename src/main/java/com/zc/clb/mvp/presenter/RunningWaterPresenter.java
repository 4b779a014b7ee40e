/*
 * Loads three kinds of paged running-water records (product, card and CFB lists) for one view,
 * five rows per page, and hands each result back to that view tagged with the caller's cType. Each
 * loader first works out the page number from the refresh flag and the count already shown. It
 * then asks the model for that page on an IO thread, drives the view's refresh or load-more
 * indicator around the request on the main thread, and passes failures to the shared
 * RxErrorHandler. Every subscription is bound to the view's lifecycle, and onDestroy drops the
 * injected helpers after the base presenter is torn down.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.RunningWaterContract;
import com.zc.clb.mvp.model.entity.CFBRW;
import com.zc.clb.mvp.model.entity.CardRW;
import com.zc.clb.mvp.model.entity.WaterProduct;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Scoped per activity; the model and view arrive through BasePresenter as mModel and mRootView,
 * which every loader below uses.
 */
@ActivityScope
public class RunningWaterPresenter extends BasePresenter<RunningWaterContract.Model, RunningWaterContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Page size sent with every request and also used to derive the next page number, so changing
     * it changes both the query and the end-of-list test; at 5, a shown total of 15 asks for page
     * 4.
     */
    private int mRollPage = 5;


    @Inject
    public RunningWaterPresenter(RunningWaterContract.Model model, RunningWaterContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * pullToRefresh true 为刷新，false 加载更多
     *
     * @param cType         查询页面标识
     * @param key           搜索关键字
     * @param time1         开始时间
     * @param time2         结束时间
     * @param total         总数量
     */
    public synchronized void getProductRW(boolean pullToRefresh, String token, final String cType,
                                          String key, String time1, String time2,
                                          String managerid, String paytype,
                                          String way, int total) {
        // Refresh always asks for page 1; load more derives the next page from how many rows are
        // already shown.
        int p = 1;
        if (!pullToRefresh) {
            // An exact multiple means every loaded page was full, so another may exist: total 10
            // with size 5 gives p = 10 / 5 + 1 = 3; total 0 also passes and gives page 1.
            if (total % mRollPage == 0) {
                p = total / mRollPage + 1;
            } else {
                //表达数量要计算下，不是mRollPage的倍数那要么不对要么到底了
                mRootView.endLoadMore(cType);
                LogUtils.d("总数有误或者到底了！");
                // Returning here sends no request and fires no doOnSubscribe or doAfterTerminate,
                // e.g. total 12 means a short last page of 2 rows, so nothing more is fetched.
                return;
            }
        }
        // Keyword, time range, manager, pay type and way are forwarded unchanged; only p and
        // mRollPage select the page.
        mModel.getProductRW(token, cType, key, time1, time2, managerid, paytype, way, p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // Runs once per call, not on each retry, because it sits below retryWhen; the
                    // later subscribeOn(mainThread) puts this view call on the main thread, while
                    // the first subscribeOn(io) still governs the network source.
                    if (pullToRefresh) {
                        mRootView.showLoading(cType);//显示下拉刷新进度条
                    } else {
                        mRootView.startLoadMore(cType);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // doAfterTerminate fires after success or after the final error, so the
                    // indicator started in doOnSubscribe is cleared either way.
                    if (pullToRefresh) {
                        mRootView.hideLoading(cType);//隐藏下拉刷新进度条
                    } else {
                        mRootView.endLoadMore(cType);
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<WaterProduct>(mErrorHandler) {
                    @Override
                    public void onNext(WaterProduct product) {
                        // Only onNext is handled here; errors reach mErrorHandler through
                        // ErrorHandleSubscriber, and cType tells the view which list the data
                        // belongs to.
                        mRootView.renderProductRWResult(product, cType);
                    }
                });
    }


    /**
     * pullToRefresh true 为刷新，false 加载更多
     *
     * @param cType         查询页面标识
     * @param key           搜索关键字
     * @param time1         开始时间
     * @param time2         结束时间
     * @param total         总数量
     */
    public synchronized void getCardRW(boolean pullToRefresh, String token, final String cType,
                                       String key, String time1, String time2,
                                       String managerid, String paytype,
                                       String isnew, int total) {
        // Same paging rule as getProductRW; the synchronized lock covers only computing the page
        // and subscribing, while the request itself finishes later on other threads.
        int p = 1;
        if (!pullToRefresh) {
            if (total % mRollPage == 0) {
                p = total / mRollPage + 1;
            } else {
                //表达数量要计算下，不是mRollPage的倍数那要么不对要么到底了
                mRootView.endLoadMore(cType);
                LogUtils.d("总数有误或者到底了！");
                return;
            }
        }
        // Differs from the product query only in passing isnew instead of way and rendering
        // through renderCardRWResult.
        mModel.getCardRW(token, cType, key, time1, time2, managerid, paytype, isnew, p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) {
                        mRootView.showLoading(cType);//显示下拉刷新进度条
                    } else {
                        mRootView.startLoadMore(cType);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh) {
                        mRootView.hideLoading(cType);//隐藏下拉刷新进度条
                    } else {
                        mRootView.endLoadMore(cType);
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<CardRW>(mErrorHandler) {
                    @Override
                    public void onNext(CardRW cardRW) {
                        mRootView.renderCardRWResult(cardRW, cType);
                    }
                });
    }

    /**
     * pullToRefresh true 为刷新，false 加载更多
     *
     * @param cType         查询页面标识
     * @param key           搜索关键字
     * @param time1         开始时间
     * @param time2         结束时间
     * @param total         总数量
     */
    public synchronized void getWaterCFB(boolean pullToRefresh, String token, final String cType,
                                         String key, String time1, String time2,
                                         int total) {
        // Same paging rule again; this query carries only the keyword and time range, with no
        // manager, pay-type or way filter.
        int p = 1;
        if (!pullToRefresh) {
            if (total % mRollPage == 0) {
                p = total / mRollPage + 1;
            } else {
                //表达数量要计算下，不是mRollPage的倍数那要么不对要么到底了
                mRootView.endLoadMore(cType);
                LogUtils.d("总数有误或者到底了！");
                return;
            }
        }
        mModel.getWaterCFB(token, cType, key, time1, time2, p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) {
                        mRootView.showLoading(cType);//显示下拉刷新进度条
                     } else {
                        mRootView.startLoadMore(cType);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh) {
                        mRootView.hideLoading(cType);//隐藏下拉刷新进度条

                     } else {
                        mRootView.endLoadMore(cType);
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用RxLifecycle,使Disposable和Activity一起销毁
                .subscribe(new ErrorHandleSubscriber<CFBRW>(mErrorHandler) {
                    @Override
                    public void onNext(CFBRW cardRW) {
                        // The CFB result goes to renderWaterCFBListResult with the same cType
                        // routing as the other loaders.
                        mRootView.renderWaterCFBListResult(cardRW, cType);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing these after super.onDestroy keeps the destroyed presenter from holding the
        // application, error handler, image loader and app manager.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
