/*
 * Manages member groups for a grade screen: it lists groups page by page, with refresh and
 * load-more, and deletes a group by id. Both requests run on an io thread and are bound to the
 * view's lifecycle. Errors go to mErrorHandler, and results come back through view callbacks on
 * the main thread. onDestroy clears the injected references.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.MembershipGradeContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.entity.MemberGroup;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class MembershipGradePresenter extends BasePresenter<MembershipGradeContract.Model, MembershipGradeContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * Page size for getMemberGroupList and the divisor for its last-page check.
     */
    private int mRollPage = 50;

    @Inject
    public MembershipGradePresenter(MembershipGradeContract.Model model, MembershipGradeContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager AppManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = AppManager;
    }

    /**
     * No retry and no loading indicator here; the view learns the outcome only through
     * deleteMemberGroupResult.
     */
    public void deleteMemberGroup(String token,int id) {
        mModel.deleteMemberGroup(token,id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))//使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<ReceiveData.BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(ReceiveData.BaseResponse response) {
                        // A Result of "0" counts as success and is reported with a fixed message.
                        // Any other Result passes the server's Message to the view.
                        // TextUtils.equals also accepts a null Result, which counts as failure.
                        if (TextUtils.equals(response.Result, "0"))
                            mRootView.deleteMemberGroupResult(true, "删除成功");
                        else
                            mRootView.deleteMemberGroupResult(false, response.Message);
                    }

                });
    }

    /**
     * With page size 50, total 100 requests page 3, while total 120 is not a multiple, so
     * load-more ends without a request. synchronized guards only this setup, not the response.
     */
    public synchronized void getMemberGroupList(boolean pullToRefresh, String token, int total) {
        int p;
        if (pullToRefresh) {
            p = 1;
        } else {
            if (total % mRollPage != 0) {
                mRootView.endLoadMore();
                LogUtils.d("总数有误或者到底了！");
                return;
            } else {
                p = total / mRollPage + 1;
            }
        }
        mModel.getMemberGroupList(token, p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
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
                .subscribe(new ErrorHandleSubscriber<ArrayList<MemberGroup>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<MemberGroup> products) {
                        mRootView.renderMemberGroupListResult(products);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; no request should start once these are null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

}
