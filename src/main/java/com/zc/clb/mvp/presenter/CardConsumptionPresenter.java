/*
 * Loads consumption records for its view one page at a time. A refresh asks for page 1, while a
 * load-more works out the next page from the count the caller already shows, using a fixed page
 * size. The request runs on the io scheduler, the view's progress calls happen on the main thread,
 * and the subscription is bound to the view's lifecycle. Each response is a single CardConsumption
 * object passed to the view unchanged, and failures go to the shared RxErrorHandler.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.CardConsumptionContract;
import com.zc.clb.mvp.model.entity.CardConsumption;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CardConsumptionPresenter extends BasePresenter<CardConsumptionContract.Model, CardConsumptionContract.View> {
    /**
     * Page size sent with every request, which is five records per page.
     */
    private int mRollPage = 5;

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public CardConsumptionPresenter(CardConsumptionContract.Model model, CardConsumptionContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Unlike the cancelled list, token comes first here and there is no extra filter argument.
     */
    public void getConsumptionList(String token, boolean pullToRefresh, int total) {

        int p = 1;
        // Stops early when the last page came back short. Example: total 7 leaves 2 and only ends
        // the load-more state, while total 15 leaves 0 and goes on to request page 15 / 5 + 1 = 4.
        if (!pullToRefresh && total % mRollPage != 0) {
            mRootView.endLoadMore();
            LogUtils.d("总数有误或者到底了！");
            return;
        }
        if (!pullToRefresh) {
            p = total / mRollPage + 1;
        }
        mModel.getConsumptionList(token,p, mRollPage)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // This chain has no retry step, so a single failure goes straight to the error
                    // handler and then to doAfterTerminate.
                    if (pullToRefresh)
                        mRootView.showLoading();//显示上拉刷新的进度条
                    else
                        mRootView.startLoadMore();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Runs after success or failure and closes the indicator opened at
                    // subscription time.
                    if (pullToRefresh)
                        mRootView.hideLoading();//隐藏上拉刷新的进度条
                    else
                        mRootView.endLoadMore();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<CardConsumption>(mErrorHandler) {
                    @Override
                    public void onNext(CardConsumption cardConsumption) {
                        // Called once per successful request with the full response object.
                        mRootView.renderDataResult(cardConsumption);
                    }
                });

    }


    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the injected references are cleared. The page size
        // stays as it is.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
