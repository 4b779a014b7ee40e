/*
 * Loads one activity's products page by page. Each page comes back from the model as a single
 * SCActivity and is passed whole to the view. The next page number is derived from how many items
 * the view already shows, with a page size of 8. Indicators are started on subscribe and stopped
 * after the request ends. The stream is bound to the view's lifecycle, and onDestroy releases the
 * injected references.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.MallContract;
import com.zc.clb.mvp.model.entity.SCActivity;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class MallPresenter extends BasePresenter<MallContract.Model, MallContract.View> {

    public final static int mRollPage=8;
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public MallPresenter(MallContract.Model model, MallContract.View rootView, RxErrorHandler handler,
                               Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * synchronized covers only computing the page and subscribing. It does not cover waiting for
     * the response.
     */
    synchronized public void getProductList(boolean pullToRefresh,String token,String activityid,int totalProducts) {

        // A refresh requests page 1. For load-more, 24 items gives 24/8+1 = page 4. A count such
        // as 20 is not a multiple of 8, so load-more ends without a request.
        int p=1;
        if(!pullToRefresh) {
            if(totalProducts%mRollPage == 0)
            {
                p=(totalProducts/mRollPage)+1;
            }else
            {
                mRootView.endLoadMore();
                LogUtils.d("总数有误或者到底了！");
                return ;
            }
        }

        // The page and size are sent with the activity id. A failure is retried once after a delay
        // of 2 seconds.
        mModel.getMallActivityList(token,activityid,p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    if(pullToRefresh) {
                        mRootView.showLoading();//显示下拉刷新的进度条
                    }else{
                        mRootView.startLoadMore();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // This runs after both success and error, so the indicator that was started is
                    // always cleared.
                    if (pullToRefresh) {
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                    }else{
                        mRootView.endLoadMore();
                    }

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SCActivity>(mErrorHandler) {
                    @Override
                    public void onNext(SCActivity products) {
                        // Each emitted SCActivity is one page of the activity's data, rendered as
                        // received.
                        mRootView.renderProductListResult(products);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The references are cleared after the base cleanup, so nothing injected outlives the
        // presenter.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }


}
