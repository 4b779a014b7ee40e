/*
 * Loads UserInfo pages for a pull-to-refresh, load-more list. The caller picks which endpoint to
 * use through the api string, which is passed straight to the model. The page number comes from
 * how many users the view already shows. The request runs on an I/O thread, the view's indicators
 * are switched on the main thread, and results go to renderUserListResult while errors go to the
 * RxErrorHandler.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.MessageItemUserContract;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class MessageItemUserPresenter extends BasePresenter<MessageItemUserContract.Model, MessageItemUserContract.View> {

    /**
     * Page size sent with every request and used to derive the page number.
     */
    private int mRollPage = 5;

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public MessageItemUserPresenter(MessageItemUserContract.Model model, MessageItemUserContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    public void getUserList(String api, boolean isRefresh, String token, int usercount) {
        //分页的时候
        if (TextUtils.isEmpty(token)) return;
        int since;
        if (!isRefresh) {
            // A short last page leaves a remainder and stops paging: 8 users ends load-more here,
            // while 5 users goes on to request the next page.
            if (usercount % mRollPage != 0) {
                mRootView.endLoadMore();
                LogUtils.d("总数有误或者到底了！");
                return;
            }
            // For example, 5 users already shown gives 5 / 5 + 1 = page 2.
            since = usercount / mRollPage + 1;
        } else {
            since = 1;
        }
        mModel.getUserList(api, token, since, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    if (isRefresh)
                        mRootView.showLoading();//显示下拉刷新的进度条
                    else mRootView.startLoadMore();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (isRefresh)
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                    else mRootView.endLoadMore();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<UserInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<UserInfo> infos) {
                        mRootView.renderUserListResult(infos);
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
