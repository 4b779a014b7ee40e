/*
 * Loads a paged list of addresses for the view. A pull-to-refresh restarts at page 1, while a
 * load-more requests the page after those the view already holds. The next page number is derived
 * from the number of items already loaded and a fixed page size. A load-more is refused when that
 * count is not a whole number of pages. Each request is fetched on an IO thread and delivered on
 * the main thread, and the progress indicator that matches the mode is shown and then hidden.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.AddressListContract;
import com.zc.clb.mvp.model.entity.Address;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class AddressListPresenter extends BasePresenter<AddressListContract.Model, AddressListContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * This one page size serves both for the size sent with each request and for working out the
     * next page number from the count already loaded.
     */
    private int mRollPage = 5;//默认每页显示5条

    @Inject
    public AddressListPresenter(AddressListContract.Model model, AddressListContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * total is the number of items already loaded. With 10 items and pages of 5, 10 % 5 is 0, so
     * page 10 / 5 + 1 = 3 is requested. With 7 items the remainder is 2, meaning the last page
     * came back short. Loading then ends with no request. On a refresh total is ignored and page 1
     * is fetched.
     */
    public void getAddressList(boolean pullToRefresh, String token, int total) {
        int p = 1;
        if (!pullToRefresh) {//如果不是下拉刷新则为累加
            if (total % mRollPage == 0) {
                p = total / mRollPage + 1;
            } else {
                mRootView.endLoadMore();
                LogUtils.d("总数有误或者到底了！");
                return;
            }
        }
        mModel.getAddressList(token, p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) {
                        mRootView.showLoading();//显示下拉刷新的进度条
                    } else {
                        mRootView.startLoadMore();//显示上拉加载更多的进度条
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())//上游计算线程  下游显示线程
                .doAfterTerminate(() -> {
                    if (pullToRefresh) {
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                    } else {
                        mRootView.endLoadMore();//隐藏上拉加载更多的进度条
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Address>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Address> products) {
                        // Only the page just fetched is passed on. The presenter keeps no earlier
                        // pages.
                        mRootView.renderAddressListResult(products);
                    }
                });
    }

    /**
     * The base cleanup runs first, and then the injected helpers are released so that nothing
     * outlives the screen through this presenter.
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
