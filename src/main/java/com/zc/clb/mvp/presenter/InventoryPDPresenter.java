/*
 * Backs a stock screen: it pages a stock list, adds stock by barcode, changes or deletes one stock
 * entry and submits the whole list, each time handing the answer to one view method. Every request
 * takes the same path. The model's observable runs on the io scheduler and results come back on
 * the main thread. The subscription is tied to the view's lifecycle, and errors go to the shared
 * RxErrorHandler instead of onNext. Loading indicators are shown before a request and hidden once
 * it terminates, and the injected references are dropped in onDestroy.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.InventoryPDContract;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

// 通过此注解让 Dagger 管理 Activity 实例
@ActivityScope
public class InventoryPDPresenter extends BasePresenter<InventoryPDContract.Model, InventoryPDContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    public static int TYPE1 = 1;
    public static int TYPE2 = 2;
    public static int TYPE3 = 3;

    @Inject
    public InventoryPDPresenter(InventoryPDContract.Model model, InventoryPDContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * Page size is fixed at 8. A refresh always asks for page 1, while a load-more uses total, the
     * count the view already holds, to find the next page. If total is not a multiple of 8, the
     * last page came back short, so only endLoadMore is called. Example: total 16 asks for page 3,
     * total 13 stops, and total 0 asks for page 1. synchronized covers only this computation and
     * the subscribe call, not the request that runs later.
     */
    public synchronized void GetStockList(boolean pullToRefresh, String token, int total) {
        int p = 1;
        if (!pullToRefresh) {
            if (total % 8 != 0) {
                mRootView.endLoadMore();
                LogUtils.d("总数有误或者到底了！");
                return;
            }
            p = total / 8 + 1;
        }

        mModel.GetStockList(token, p, 8)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (pullToRefresh) mRootView.showLoading();
                    else mRootView.startLoadMore();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    if (pullToRefresh) mRootView.hideLoading();
                    else mRootView.endLoadMore();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Product>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Product> orderList) {
                        mRootView.renderStockListResult(orderList);
                    }
                });
    }

    public void inStockByBarcode(String token, String barcode) {
        // Loading is shown on the calling thread before the request starts. It is hidden when
        // the request terminates, with a result or an error.
        mRootView.showLoading();
        mModel.inStockByBarcode(token, barcode)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Product>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull ArrayList<Product> result) {
                        // hideLoading is also called by doAfterTerminate, so on success it runs
                        // twice and the view must tolerate a repeated hide.
                        mRootView.hideLoading();
                        mRootView.renderBarcodeListResult(result);
                    }
                });
    }

    /**
     * type is not sent to the model. It is only passed back unchanged to
     * renderUpdateStockNumberResult alongside the result.
     */
    public void updateStockNumber(String token, int id, int number, int type) {
        mRootView.showLoading();
        mModel.updateStockNumber(token, id, number)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull Boolean result) {
                        mRootView.hideLoading();
                        mRootView.renderUpdateStockNumberResult(result, type);
                    }
                });
    }

    /**
     * The answer is a product list, which goes straight to renderDeleteStockResult.
     */
    public void deleteStock(String token, int id) {
        mRootView.showLoading();
        mModel.deleteStock(token, id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Product>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull ArrayList<Product> result) {
                        mRootView.hideLoading();
                        mRootView.renderDeleteStockResult(result);
                    }
                });
    }

    public void submitStock(String token, List<Product> productList) {
        mRootView.showLoading();
        // The whole list goes to the model in one request, and a single Boolean comes back for it.
        mModel.submitStock(token, productList)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull Boolean result) {
                        mRootView.hideLoading();
                        mRootView.renderSubmitStockResult(result);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, and then the held references are cleared.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
