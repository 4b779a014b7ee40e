/*
 * Runs two kinds of requests for its view. noInventoryRemind sends a single request and passes
 * back the boolean reply. getProductList fetches Product pages for a pull-to-refresh, load-more
 * list, picking the page from the current item count and driving the view's loading indicators
 * around the call. In both, the model work runs on an I/O thread, results are delivered on the
 * main thread, the chain is bound to the view's lifecycle, and errors are routed to the injected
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
import com.zc.clb.mvp.contract.MessageItem3Contract;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class MessageItem3Presenter extends BasePresenter<MessageItem3Contract.Model, MessageItem3Contract.View> {

    /**
     * Page size for getProductList; the page number is derived by dividing by it.
     */
    private int mRollPage = 5;

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public MessageItem3Presenter(MessageItem3Contract.Model model, MessageItem3Contract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Unlike the list request, this call has no retry and shows no loading indicator; the view
     * receives whatever boolean the model emits.
     */
    public void noInventoryRemind(String token, int id) {
        mModel.noInventoryRemind(token, id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        mRootView.renderNoInventoryRemind(aBoolean);
                    }
                });
    }

    public void getProductList(boolean isRefresh, String token, int usercount) {
        //分页的时候
        if (TextUtils.isEmpty(token)) return;
        int since;
        if (!isRefresh) {
            // A remainder means the last page was short and the list is exhausted: 12 items ends
            // load-more here without a request, while 15 items continues.
            if (usercount % mRollPage != 0) {
                mRootView.endLoadMore();
                LogUtils.d("总数有误或者到底了！");
                return;
            }
            // With 15 items already loaded, 15 / 5 + 1 asks for page 4; a refresh always restarts
            // at page 1.
            since = usercount / mRollPage + 1;
        } else {
            since = 1;
        }
        mModel.getProductList(token, since, mRollPage)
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
                .subscribe(new ErrorHandleSubscriber<ArrayList<Product>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Product> infos) {
                        mRootView.renderProductListResult(infos);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The injected references are cleared only after the base class has released its own.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
