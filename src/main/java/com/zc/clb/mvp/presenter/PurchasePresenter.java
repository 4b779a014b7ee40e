/*
 * Loads paged purchase statistics and hands each result to the view under a cType tag, so one view
 * can host several lists. The three request methods share the same flow. They derive a page number
 * from the count the view already shows, then call the model with mRollPage as the page size. The
 * request runs on the io scheduler, and indicator callbacks and results are delivered on the main
 * thread. Disposal is tied to the view's lifecycle, and failures go to mErrorHandler. All three
 * methods are synchronized on this presenter, so page computation and subscription for one call
 * finish before another starts.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.PurchaseContract;
import com.zc.clb.mvp.model.entity.JHTJList;
import com.zc.clb.mvp.model.entity.NameValue;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 进货数据
 */
@ActivityScope
public class PurchasePresenter extends BasePresenter<PurchaseContract.Model, PurchaseContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Used twice: as the page size sent to the model, and as the divisor that turns the current
     * item count into the next page number. Changing it changes both.
     */
    private int mRollPage = 5;//分页请求数量

    @Inject
    public PurchasePresenter(PurchaseContract.Model model, PurchaseContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * 进货排行/商品
     *
     * @param pullToRefresh
     * @param token
     * @param cType
     * @param supplierid
     * @param proname
     * @param time1
     * @param time2
     */
    public synchronized void getJHTJList(boolean pullToRefresh, String token,
                            final String cType, String supplierid, String proname,
                            String time1, String time2, int total) {
        // Pull-to-refresh always asks for page 1 and ignores total. For load-more with page size
        // 5, total 10 gives 10 % 5 == 0 and p = 3, and total 0 gives p = 1. Total 7 leaves a
        // remainder, which is read as the last page already being short, so p becomes -1.
        int p = 1;
        if (!pullToRefresh) {//下拉刷新默认只请求第一页
            p = total % mRollPage == 0 ? total / mRollPage + 1 : -1;
            if (p == -1) {
                // No request is made on this path, so doAfterTerminate never fires. The load-more
                // footer for this cType has to be closed here directly.
                mRootView.endLoadMore(cType);
                LogUtils.d("总数有误或者到底了！");
                return;
            }
        }

        // RetryWithDelay(1, 2) resubscribes to the model call once, two seconds after a failure,
        // before the error reaches the subscriber.
        mModel.getJHTJList(token, cType, supplierid, proname, time1, time2, p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread, because the subscribeOn(mainThread) that follows
                    // decides where this callback fires. It shows the pull indicator or the
                    // load-more footer, matching the close branch in doAfterTerminate.
                    if (pullToRefresh)
                        mRootView.showLoading(cType);//显示下拉刷新的进度条
                    else
                        mRootView.startLoadMore(cType);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Fires after success or failure alike, so whichever indicator doOnSubscribe
                    // opened for this cType is closed in both cases.
                    if (pullToRefresh)
                        mRootView.hideLoading(cType);//隐藏下拉刷新的进度条
                    else
                        mRootView.endLoadMore(cType);
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<JHTJList>(mErrorHandler) {
                    @Override
                    public void onNext(JHTJList jhtjList) {
                        // The result is passed on with its cType, so the view can tell which list
                        // receives it.
                        mRootView.renderJHTJRWResult(jhtjList, cType);
                    }
                });
    }

    /**
     * 进货数据/供应商进货汇总
     *
     * @param pullToRefresh
     * @param token
     * @param cType
     * @param supplierid
     * @param proname
     * @param time1
     * @param time2
     */
    public synchronized void getGYSJHList(boolean pullToRefresh, String token, final String cType, String supplierid,
                                          String proname, String time1, String time2, int total) {
        // Same paging rule as getJHTJList. For example, total 15 with page size 5 requests page 4,
        // while total 12 stops without a request.
        int p = 1;
        if (!pullToRefresh) {//下拉刷新默认只请求第一页
            p = total % mRollPage == 0 ? total / mRollPage + 1 : -1;
            if (p == -1) {
                mRootView.endLoadMore(cType);
                LogUtils.d("总数有误或者到底了！");
                return;
            }
        }

        // Uses up to three retries, each two seconds after a failure, instead of the single retry
        // in getJHTJList.
        mModel.getGYSJHList(token, cType, supplierid, proname, time1, time2, p, mRollPage).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh)
                        mRootView.showLoading(cType);//显示下拉刷新的进度条
                    else
                        mRootView.startLoadMore(cType);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh)
                        mRootView.hideLoading(cType);//隐藏下拉刷新的进度条
                    else
                        mRootView.endLoadMore(cType);
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<NameValue>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<NameValue> nameValue) {
                        // The supplier summary arrives as a list of NameValue pairs and goes to
                        // renderNameValueResult with its cType.
                        mRootView.renderNameValueResult(nameValue, cType);
                    }
                });
    }

    /**
     * 进货数据/商品进货分析
     * @param pullToRefresh
     * @param token
     * @param cType
     * @param supplierid
     * @param time1
     * @param time2
     * @param total
     */
    public synchronized void getCPJHFX(boolean pullToRefresh, String token,
                                       final String cType, String supplierid,
                                       String time1, String time2, int total) {
        // Same paging rule as the other two methods. This request takes no product-name filter.
        int p = 1;
        if (!pullToRefresh) {//下拉刷新默认只请求第一页
            p = total % mRollPage == 0 ? total / mRollPage + 1 : -1;
            if (p == -1) {
                mRootView.endLoadMore(cType);
                LogUtils.d("总数有误或者到底了！");
                return;
            }
        }

        // Also allows three delayed retries. The rest of the pipeline matches getGYSJHList.
        mModel.getCPJHFX(token, cType, supplierid, time1, time2, p, mRollPage).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh)
                        mRootView.showLoading(cType);//显示下拉刷新的进度条
                    else
                        mRootView.startLoadMore(cType);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh)
                        mRootView.hideLoading(cType);//隐藏下拉刷新的进度条
                    else
                        mRootView.endLoadMore(cType);
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<NameValue>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<NameValue> nameValue) {
                        // Uses a render method separate from getGYSJHList's, even though both
                        // results are NameValue lists, so the view can treat the two differently.
                        mRootView.renderCPJHFXNameValueResult(nameValue, cType);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected helpers are released. mRollPage keeps its
        // value.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
