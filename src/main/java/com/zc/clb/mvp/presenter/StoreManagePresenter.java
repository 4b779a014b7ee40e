/*
 * Serves a store list view through two calls. changeShop sends a store id and passes the returned
 * Store to changeShopResult. getStoreList picks a page from a refresh flag or from the count
 * already loaded, then fetches it on an io thread with one retry. It shows and hides the refresh
 * or load-more indicator on the main thread around the request, then renders the list. Errors from
 * both calls go to the injected RxErrorHandler.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.StoreManageContract;
import com.zc.clb.mvp.model.entity.Store;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class StoreManagePresenter extends BasePresenter<StoreManageContract.Model, StoreManageContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;


    /**
     * A public static constant, so other classes can read the page size without an instance. It is
     * also the divisor used to choose the next page.
     */
    public static final int mRollPage = 50;   //默认50项；

    @Inject
    public StoreManagePresenter(StoreManageContract.Model model, StoreManageContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }


    /**
     * This call runs with no loading indicator and no retry, and passes the returned Store on as
     * is.
     */
    public void changeShop(String token, int aid) {
        mModel.changeShop(token, aid)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Store>(mErrorHandler) {
                    @Override
                    public void onNext(Store result) {
                        mRootView.changeShopResult(result);
                    }
                });
    }

    /**
     * curPageNum is used as the number of items already loaded, not as a page index.
     */
    public synchronized void getStoreList(boolean pullToRefresh, String token, int curPageNum) {
        int page;
        if (pullToRefresh)
            page = 1; //下拉刷新默认只请求第一页
        else {
            // With 50 per page, curPageNum 100 requests page 3 and 0 requests page 1. A value of
            // 120 is not a whole multiple, so the last page was short: load-more ends and the
            // method returns without a request.
            if (curPageNum % mRollPage == 0)
                page = curPageNum / mRollPage + 1;
            else {
                mRootView.endLoadMore();//结束加载更多
                LogUtils.d("总数有误或者到底了！");
                return;
            }
        }
        // The request runs on the io thread, retrying once after a two-second delay. The
        // subscribeOn(mainThread) after doOnSubscribe puts the progress calls on the main thread,
        // and the subscription is bound to the view's lifecycle.
        mModel.getStoreList(token, page, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {//这里的每一个点都需要判断是上拉还是下拉!
                    if (pullToRefresh)
                        mRootView.showLoading();//显示下拉刷新的进度条
                    else
                        mRootView.startLoadMore();//显示上拉加载更多的进度条
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // doAfterTerminate runs this after completion or after an error, so the
                    // indicator shown at subscription is cleared either way.
                    if (pullToRefresh)
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                    else
                        mRootView.endLoadMore();//隐藏上拉加载更多的进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Store>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Store> services) {
                        // The page of stores is forwarded to the view as received.
                        mRootView.renderStoreListResult(services);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the injected references are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
