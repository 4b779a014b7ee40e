/*
 * Loads PetInfo pages for a pull-to-refresh, load-more list. getUserList works out the page number
 * from how many items the view already shows, runs the model request on an I/O thread, and
 * switches the view's loading indicators on and off on the main thread. Each list that arrives
 * goes to renderPetListResult, and errors go to the injected RxErrorHandler.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.MesageItem2Contract;
import com.zc.clb.mvp.model.entity.PetInfo;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class MessageItem2Presenter extends BasePresenter<MesageItem2Contract.Model, MesageItem2Contract.View> {

    /**
     * Page size sent to the model; the paging arithmetic below assumes every full page holds
     * exactly this many items.
     */
    private int mRollPage = 5;  //分页请求

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public MessageItem2Presenter(MesageItem2Contract.Model model, MesageItem2Contract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    public void getUserList(boolean isRefresh, String token, int usercount) {
        //分页的时候
        if (TextUtils.isEmpty(token)) return;
        int since;
        if (!isRefresh) {
            // A count that is not a multiple of the page size means the last page came back short,
            // so load-more is ended without a request: 13 items stops here, while 0 or 10 items go
            // on.
            if (usercount % mRollPage != 0) {
                mRootView.endLoadMore();
                LogUtils.d("总数有误或者到底了！");
                return;
            }
            // Pages are numbered from 1, so 10 items already shown gives 10 / 5 + 1 = page 3.
            since = usercount / mRollPage + 1;
        } else {
            since = 1;
        }
        mModel.getPetList(token, since, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    if (isRefresh)
                        mRootView.showLoading();//显示下拉刷新的进度条
                    else mRootView.startLoadMore();
                })
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (isRefresh)
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                    else mRootView.endLoadMore();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<java.util.ArrayList<PetInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<PetInfo> infos) {
                        mRootView.renderPetListResult(infos);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first; the injected references are dropped only after it.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
