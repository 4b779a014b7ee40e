/*
 * Loads a paged list of FosterInfo filtered by token, pay state, two time values and a key, either
 * refreshing from page 1 or loading the next page. The next page number is worked out from how
 * many items the view already holds. When the request subscribes, either the loading indicator or
 * the load-more footer is started, and the same one is stopped when the request ends. Each page
 * goes to renderFosterResult, and errors go to RxErrorHandler.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.FosterContract;
import com.zc.clb.mvp.model.entity.FosterInfo;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 领养管理
 *
 */
@ActivityScope
public class FosterPresenter extends BasePresenter<FosterContract.Model, FosterContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Page size sent with every request, and also the divisor that turns the count of loaded items
     * into the next page number.
     */
    private int mRollPage = 5;//每页条数

    @Inject
    public FosterPresenter(FosterContract.Model model, FosterContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * synchronized only covers the page calculation and the subscribe call; the result arrives
     * later, so two quick calls can still leave two requests in flight.
     */
    public synchronized void GetFosterList(boolean pullToRefresh, String token, final String isPay, String time1, String time2, String key, int total) {
        int p = 1;
        // Worked example with page size 5: total 10 gives 10 % 5 == 0, so p = 3. Total 12 leaves
        // remainder 2, meaning the last page came back short, so the footer is closed and no
        // request is sent. Total 0 gives p = 1, the same as a refresh.
        if (!pullToRefresh) {//上拉加载更多
            if (total % mRollPage == 0)//已加载条数是每页条数的整数倍，请求下一页
                p = total / mRollPage + 1;
            else {
                mRootView.endLoadMore();
                LogUtils.d("总数有误或者到底了！");
                return;
            }
        }
        mModel.GetFosterList(token, isPay, time1, time2, key, p , mRollPage)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh)
                        mRootView.showLoading();
                    else
                        mRootView.startLoadMore();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh)
                        mRootView.hideLoading();
                    else
                        mRootView.endLoadMore();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<java.util.ArrayList<FosterInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<FosterInfo> orders) {
                        // Only this page is passed on and the presenter keeps no list, so the
                        // total used for the next load-more comes from the view's own count.
                        mRootView.renderFosterResult(orders);
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
