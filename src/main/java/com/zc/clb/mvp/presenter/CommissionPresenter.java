/*
 * Loads the commission list page by page for a view that keys its indicators by act.
 * getCommissionList computes the page from the number of rows already shown and requests it from
 * the model on the IO scheduler, with up to three retries. It toggles the refresh or load-more
 * indicator named by act on the main thread and renders each result together with act. Failures
 * are routed to the injected RxErrorHandler, and onDestroy releases the injected collaborators.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.CommissionContract;
import com.zc.clb.mvp.model.entity.CommissionList;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class CommissionPresenter extends BasePresenter<CommissionContract.Model, CommissionContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Five rows per page. This value is also the divisor for the end-of-list test in
     * getCommissionList.
     */
    private int mRollPage = 5;


    @Inject
    public CommissionPresenter(CommissionContract.Model model, CommissionContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }


    /**
     * mid, time1 and time2 are passed to the model unchanged. For a load-more, total must be a
     * multiple of 5: total 10 asks for page 10 / 5 + 1 = 3, while total 7 means a short last page,
     * so the load-more indicator is closed and nothing is requested. A refresh always starts at
     * page 1.
     */
    public synchronized void getCommissionList(boolean pullToRefresh, String act, String token, int mid, String time1, String time2, int total) {
        int p = 1;
        if (!pullToRefresh) {
            if (total % mRollPage != 0) {
                mRootView.endLoadMore(act);
                LogUtils.d("总数有误或者到底了！");
                return;
            } else {
                p = total / mRollPage + 1;
            }
        }
        // RetryWithDelay(3, 2) allows three resubscriptions after a delay. Because retryWhen sits
        // above doOnSubscribe, retries do not restart the indicator, and doAfterTerminate closes
        // it once the final attempt succeeds or fails.
        mModel.getCommissionList(act, token, mid, time1, time2, p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) {
                        mRootView.showLoading(act);
                    } else {
                        mRootView.startLoadMore(act);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh) {
                        mRootView.hideLoading(act);
                    } else {
                        mRootView.endLoadMore(act);
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CommissionList>(mErrorHandler) {
                    @Override
                    public void onNext(CommissionList orders) {
                        mRootView.renderCommissionResult(orders, act);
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
