/*
 * Loads pages of HYKCZ data for a user view, with pull-to-refresh and load-more. requestUsers
 * turns the number of items already shown into a page index and fetches that page of mRollPage
 * items through the model on an io thread. It switches the view's matching progress indicator on
 * and off around the request and passes the result to renderUserListResult on the main thread.
 * onDestroy clears the injected references.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.UserContract;
import com.zc.clb.mvp.model.entity.HYKCZ;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class MemberPrepaidPresenter extends BasePresenter<UserContract.Model, UserContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    /**
     * Page size sent with every request. It is also the divisor that decides whether another page
     * can exist.
     */
    private int mRollPage = 2;

    @Inject
    public MemberPrepaidPresenter(UserContract.Model model, UserContract.View rootView, RxErrorHandler handler, AppManager AppManager, Application application) {
        super(model, rootView);
        this.mApplication = application;
        this.mErrorHandler = handler;
        this.mAppManager = AppManager;
    }

    /**
     * total is the number of items the view already holds; only the load-more path reads it.
     */
    public void requestUsers(String key, boolean pullToRefresh, int total) {
        int p;
        if (pullToRefresh) {
            p = 1;
        } else {
            // A total that is not a multiple of the page size means the last page came back short,
            // so there is nothing left to load. With size 2, total 5 stops here, while total 4
            // asks for page 4 / 2 + 1 = 3.
            if (total % mRollPage != 0) {
                mRootView.endLoadMore();
                LogUtils.d("总数有误或者到底了！");
                return;
            } else {
                p = total / mRollPage + 1;
            }
        }
        // The first subscribeOn runs the model request on an io thread. The later
        // subscribeOn(mainThread) governs doOnSubscribe, so the progress views are shown on the
        // main thread.
        mModel.getUsers(key, p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh)
                        mRootView.showLoading();//显示下拉刷新的进度条
                    else mRootView.startLoadMore();//显示上拉加载更多的进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh)
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                    else
                        mRootView.endLoadMore();//隐藏上拉加载更多的进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<HYKCZ>(mErrorHandler) {
                    @Override
                    public void onNext(HYKCZ hykczs) {
                        mRootView.renderUserListResult(hykczs);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops references after the base class has torn down; these fields must not be used after
        // this call.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mApplication = null;
    }
}
