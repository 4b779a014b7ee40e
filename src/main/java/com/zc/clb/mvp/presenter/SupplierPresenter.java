/*
 * Drives a supplier list screen by asking the model for pages of suppliers or for a deletion and
 * reporting the results to the view. Requests run on the io scheduler, answer on the main thread,
 * are tied to the view's lifecycle and pass errors to the injected RxErrorHandler. The page to
 * fetch is derived from how many items the caller already holds, using fixed pages of 50.
 * onDestroy drops the helper references once the screen is gone.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.SupplierContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.entity.Supplier;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class SupplierPresenter extends BasePresenter<SupplierContract.Model, SupplierContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;
    private ImageLoader mImageLoader;
    /**
     * 分页时的默认每页数
     */
    private int mRollPage = 50;

    @Inject
    public SupplierPresenter(SupplierContract.Model model, SupplierContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    public void deleteSupplier(String token, int id) {
        // The io subscribeOn sits nearest the source, so it decides where the delete request runs.
        // The result is observed on the main thread and is dropped if the view's lifecycle ends
        // first.
        mModel.deleteSupplier(token, id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ReceiveData.BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(ReceiveData.BaseResponse response) {
                        // Only a Result of exactly "0" counts as success. Any other value,
                        // including null, sends the server's Message to the view as a failure.
                        if (TextUtils.equals(response.Result, "0")) {
                            mRootView.deleteSupplierResult(true, "删除成功");
                        } else {
                            mRootView.deleteSupplierResult(false, response.Message);
                        }
                    }
                });
    }

    /**
     * total is the number of suppliers already loaded. A refresh always asks for page 1, while a
     * load-more computes the next page: total 100 gives page 100/50+1 = 3, and total 0 gives page
     * 1. If total is not a multiple of 50, such as 120, the last page came back short, so the
     * load-more indicator is closed and no request is made.
     */
    public synchronized void getSupplierList(boolean pullToRefresh, String token, String key, int total) {
        int p = 1;
        if (!pullToRefresh) {
            if (total % mRollPage == 0) {
                p = total / mRollPage + 1;
            } else {
                mRootView.endLoadMore();
                LogUtils.d("总数有误或者到底了！");
                return;
            }
        }
        mModel.getSupplierList(token, key, p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) {
                        mRootView.showLoading();
                    } else {
                        mRootView.startLoadMore();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh) {
                        mRootView.hideLoading();
                    } else {
                        mRootView.endLoadMore();
                    }

                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Supplier>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Supplier> products) {
                        mRootView.renderSupplierListResult(products);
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
