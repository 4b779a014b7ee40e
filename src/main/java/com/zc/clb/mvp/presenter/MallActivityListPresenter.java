/*
 * Loads a paged list of activities for one category, identified by cType. The page number is
 * derived from how many items the view already shows, using a page size of 5. The request runs on
 * IO and the results arrive on the main thread. Progress is reported to the view keyed by cType,
 * so several category lists can share one view. onDestroy drops the injected references.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.MallActivityListContract;
import com.zc.clb.mvp.model.entity.SCActivity;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class MallActivityListPresenter extends BasePresenter<MallActivityListContract.Model, MallActivityListContract.View> {

    /**
     * Five items per page here rather than eight. This value sets the request size and also
     * decides whether another page can exist.
     */
    private int mRollPage = 5;//每次滚动5条数据（此处特殊）


    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;


    @Inject
    public MallActivityListPresenter(MallActivityListContract.Model model, MallActivityListContract.View rootView, RxErrorHandler handler,
                        Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * The method is synchronized, but the lock is held only while the page is computed and the
     * stream subscribed. It is not held until the response arrives, so two quick calls can still
     * both be in flight.
     */
    synchronized public void getSCActivityList(boolean pullToRefresh,String token,int cType,int totalProducts) {

        // A refresh asks for page 1. For load-more, 10 items gives 10/5+1 = page 3, and 0 items
        // gives page 1. A count such as 7 is not a multiple of 5, which means the last page was
        // short. The load-more state for cType is then ended and nothing is requested.
        int p=1;
        if(!pullToRefresh) {
            if(totalProducts%mRollPage == 0)
            {
                p=(totalProducts/mRollPage)+1;
            }else
            {
                mRootView.endLoadMore(cType);
                LogUtils.d("总数有误或者到底了！");
                return ;
            }
        }

        // cType is sent to the model as a string. The same int keys every indicator call and the
        // rendered result. A failed request is retried once after 2 seconds.
        mModel.getSCActivityList(token,String.valueOf(cType),p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    if(pullToRefresh) {
                        mRootView.showLoading(cType);//显示下拉刷新的进度条
                    }else{
                        mRootView.startLoadMore(cType);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // This runs after completion or error, so the refresh or load-more indicator
                    // started for cType is always stopped.
                    if (pullToRefresh) {
                        mRootView.hideLoading(cType);//隐藏下拉刷新的进度条
                    }else{
                        mRootView.endLoadMore(cType);
                    }

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<SCActivity>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<SCActivity> activities) {
                        // Activities are handed over together with cType, so the view fills the
                        // matching category list.
                        mRootView.renderUserListResult(activities,cType);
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
