/*
 * Loads a paged sales list for a view and hands it over. getSalesList turns a pull-to-refresh or a
 * load-more request into a page number and fetches that page through the model on an io thread,
 * retrying once. Around the request it shows and hides the matching progress indicator on the main
 * thread, then delivers the list through renderSalesListResult. Errors go to the injected
 * RxErrorHandler, and onDestroy drops the injected references after the base teardown.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.ShopContract;
import com.zc.clb.mvp.model.entity.SalesBean;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class ShopPresenter extends BasePresenter<ShopContract.Model, ShopContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;


    /**
     * This is the page size sent to the model, and it is also the divisor used to work out the
     * next page from the number of items already loaded.
     */
    private int mRollPage = 5;   //默认5项；

    @Inject
    public ShopPresenter(ShopContract.Model model, ShopContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }



    /**
     * The total parameter is the count of items already shown. The synchronized keyword guards
     * only the page choice and the setup of the subscription, because the request itself finishes
     * asynchronously.
     */
    public synchronized void getSalesList(boolean pullToRefresh, String token, String time1, String time2, String key, int total) {
        int page;
        if (pullToRefresh)
            page = 1; //下拉刷新默认只请求第一页
        else {
            // A count that is a whole multiple of the page size means every page so far came back
            // full, so the next page follows. With 5 per page, total 10 asks for page 3 and total
            // 0 asks for page 1. Total 7 means the last page was short, so load-more ends here
            // without any request.
            if (total % mRollPage == 0)
                page = total / mRollPage + 1;
            else {
                mRootView.endLoadMore();//结束加载更多
                LogUtils.d("总数有误或者到底了！");
                return;
            }
        }
        // The request runs on the io thread. The subscribeOn(mainThread) placed after
        // doOnSubscribe makes the progress calls run on the main thread, results are observed on
        // the main thread, and the subscription is bound to the view's lifecycle.
        mModel.getSalesList(token, time1, time2, key, page, mRollPage)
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
                    // indicator shown at subscription is cleared in both cases.
                    if (pullToRefresh)
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                    else
                        mRootView.endLoadMore();//隐藏上拉加载更多的进度条
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<SalesBean>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<SalesBean> salesBeen) {
                        // Only the list reaches the view here; failures are handled by
                        // mErrorHandler through ErrorHandleSubscriber.
                        mRootView.renderSalesListResult(salesBeen);
                    }
                });
    }



    @Override
    public void onDestroy() {
        // The base teardown runs first, then the references this class holds are released.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
