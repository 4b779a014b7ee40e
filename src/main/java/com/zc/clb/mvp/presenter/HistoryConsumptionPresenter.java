/*
 * Loads a customer's consumption records one page at a time, with page size 5, filtered by token,
 * key and name. A refresh always asks for page 1, and a load-more derives the page from the number
 * of records the view already shows. The view's loading indicator or load-more footer is started
 * on subscribe and stopped when the request ends. The page of Order objects goes to
 * getUserRecordResult, and failures go to RxErrorHandler.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.HistoryConsumptionContract;
import com.zc.clb.mvp.model.entity.Order;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 历史消费记录
 *
 */
@ActivityScope
public class HistoryConsumptionPresenter extends BasePresenter<HistoryConsumptionContract.Model, HistoryConsumptionContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Number of records per page, used both in the request and to derive the next page from the
     * loaded total.
     */
    private int mRollPage = 5;//每页条数

    @Inject
    public HistoryConsumptionPresenter(HistoryConsumptionContract.Model model, HistoryConsumptionContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Unlike the list loader in FosterPresenter this method is not synchronized, so overlapping
     * calls are not serialized here.
     */
    public void getUserRecord(boolean pullToRefresh, String token, String key, String name, int total){
        int p = 1;
        if (!pullToRefresh) {//上拉加载更多
            // Worked example: total 5 gives 5 % 5 == 0 and p = 2. Total 7 leaves remainder 2, so
            // the previous page was short and loading stops without a request. A wrong total that
            // is not a multiple of 5 also stops loading.
            if (total % mRollPage == 0)//已加载条数是每页条数的整数倍，请求下一页
                p = total / mRollPage + 1;
            else {
                mRootView.endLoadMore();
                LogUtils.d("总数有误或者到底了！");
                return;
            }
        }
        mModel.getUserRecord(token, key, name, p, mRollPage)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // pullToRefresh chooses which indicator to show, and the same flag later
                    // chooses which one to hide, so the two stay paired.
                    if (pullToRefresh)
                        mRootView.showLoading();
                    else
                        mRootView.startLoadMore();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Runs whether the request completed or failed, so the footer or spinner never
                    // stays open after an error; it is skipped if the view's lifecycle disposes
                    // the request first.
                    if (pullToRefresh)
                        mRootView.hideLoading();
                    else
                        mRootView.endLoadMore();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Order>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Order> users) {
                        // The view receives only the new page and must itself append it or replace
                        // its list, depending on whether it asked for a refresh.
                        mRootView.getUserRecordResult(users);
                    }
                });
    }

    /**
     * Nulls the helper references after the base cleanup so they are not kept once the screen is
     * gone.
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
