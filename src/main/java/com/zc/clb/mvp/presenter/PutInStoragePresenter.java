/*
 * Runs a stock-in screen. It pages through products, loads the category tree and suppliers, and
 * edits a list of products staged for stock-in through add, increment, decrement, set-number,
 * delete, clear and confirm calls. Each method makes one model call, runs it on the io scheduler
 * and delivers the result to one matching view callback on the main thread. Disposal is tied to
 * the view's lifecycle, and failures go to mErrorHandler. Only getProductList retries on failure
 * and uses load-more paging. Only getProductList, jionTempList and updateNumber drive the loading
 * indicator.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.PutInStorageContract;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductType;
import com.zc.clb.mvp.model.entity.Supplier;
import com.zc.clb.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 入库
 */
@ActivityScope
public class PutInStoragePresenter extends BasePresenter<PutInStorageContract.Model, PutInStorageContract.View> {
    /**
     * These four injected helpers are set in the constructor and set to null in onDestroy.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public PutInStoragePresenter(PutInStorageContract.Model model, PutInStorageContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        // The base class keeps the model and view, which later methods reach as mModel and
        // mRootView.
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }
    //分页请求数量
    public static final int mRollPage = 8;

    public void getProductList(boolean pullToRefresh, String token, String supplierid, String bcatid, String scatid, String key, String barcode, int total) {
        // Pull-to-refresh always requests page 1. For load-more with page size 8, total 16 gives p
        // = 3 and total 0 gives p = 1. Total 12 leaves remainder 4, which is read as the last page
        // being short, so nothing is requested.
        int p = 1;
        if (!pullToRefresh) {//下拉刷新默认只请求第一页
            p = total % mRollPage == 0 ? total / mRollPage + 1 : -1;
            if (p == -1) {
                // Closes the load-more footer here because returning early means doAfterTerminate
                // never runs.
                mRootView.endLoadMore();
                LogUtils.d("总数有误或者到底了！");
                return;
            }
        }

        // Filter arguments are passed to the model unchanged, together with the derived page and
        // mRollPage. After a failure the call is retried once, two seconds later.
        mModel.getProductList(token, supplierid, bcatid, scatid, key, barcode, p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    // Runs on the main thread because of the subscribeOn(mainThread) after it. It
                    // opens the indicator that doAfterTerminate later closes.
                    if (pullToRefresh)
                        mRootView.showLoading();//显示下拉刷新的进度条
                    else
                        mRootView.startLoadMore();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Runs after success or error, so the indicator opened above is closed on both
                    // paths.
                    if (pullToRefresh)
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                    else
                        mRootView.endLoadMore();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Product>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Product> products) {
                        mRootView.renderProductListResult(products);
                    }
                });
    }

    /**
     * Plain request with no indicator and no retry. pid goes to the model as given, and the list
     * returned goes to productTreeResult.
     */
    public void getProductTree(String token, int pid) {
        mModel.getProductTree(token, pid)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<ProductType>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<ProductType> productType) {
                        mRootView.productTreeResult(productType);
                    }
                });
    }

    /**
     * Unlike getProductList, the caller supplies the page and page size directly. mRollPage and
     * the remainder check are not used here.
     */
    public void getSupplierList(String token, String key, int p, int rollPage) {
        mModel.getSupplierList(token, key, p, rollPage)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Supplier>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Supplier> suppliers) {
                        mRootView.SupplierResult(suppliers);
                    }
                });
    }

    public void jionTempList(String token) {
        // The indicator is shown synchronously on the calling thread before the request starts. It
        // is hidden in onNext, or when the request fails.
        mRootView.showLoading();
        // doOnError runs before ErrorHandleSubscriber passes the error to mErrorHandler, so the
        // indicator is already hidden when the error is reported.
        mModel.jionTempList(token)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Product>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Product> list) {
                        // Hides the indicator before rendering, so it is closed even if the view's
                        // result handling throws.
                        mRootView.hideLoading();
                        mRootView.jionTempListResult(list);
                    }
                });
    }

    /**
     * 新增入库商品
     * @param token
     * @param id
     */
    public void doJoinTemp(String token, int id) {
        // Sends the product id to be added. The product list the model returns is handed to
        // doJoinTempResult, with no indicator and no retry.
        mModel.doJoinTemp(token, id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Product>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Product> list) {
                        mRootView.doJoinTempResult(list);
                    }
                });
    }

    /**
     * 新增商品数量1
     * @param token
     * @param id
     */
    public void incJoinTemp(String token, int id) {
        // Only the id is sent; the step size is not a parameter here. The returned list goes to
        // incJoinTempResult.
        mModel.incJoinTemp(token, id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Product>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Product> list) {
                        mRootView.incJoinTempResult(list);
                    }
                });
    }

    /**
     * 减少商品数量1
     * @param token
     * @param id
     */
    public void decJoinTemp(String token, int id) {
        // Mirror of incJoinTemp. It sends the id and forwards the returned list to
        // decJoinTempResult.
        mModel.decJoinTemp(token, id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Product>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Product> list) {
                        mRootView.decJoinTempResult(list);
                    }
                });
    }

    /**
     * 确认入库
     * @param token
     * @param type
     * @param note
     */
    public void confirmJoin(String token, String type, String note) {
        // type and note are passed to the model unchanged. The list returned after confirmation
        // goes to confirmJoinResult.
        mModel.confirmJoin(token, type, note)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Product>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Product> list) {
                        mRootView.confirmJoinResult(list);
                    }
                });
    }

    /**
     * 删除入库商品
     * @param token
     * @param id
     */
    public void delJoinTemp(String token, int id) {
        // Delivers the model's Boolean as is, so the view decides how to handle false.
        mModel.delJoinTemp(token, id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.delJoinTempResult(isSuccess);
                    }
                });
    }

    /**
     * 清空入库商品
     * @param token
     */
    public void clearJoinTemp(String token) {
        // Takes only the token and reports the model's Boolean result to clearJoinTempResult.
        mModel.clearJoinTemp(token)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.clearJoinTempResult(isSuccess);
                    }
                });
    }

    public void updateNumber(String token, int id, int number) {
        // As in jionTempList, the indicator is shown before the request and hidden in onNext or on error.
        mRootView.showLoading();
        // Unlike incJoinTemp and decJoinTemp, the caller provides number, which goes to the model
        // unchanged along with the id.
        mModel.updateNumber(token, id, number)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Product>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Product> list) {
                        mRootView.hideLoading();
                        mRootView.updateNumberResult(list);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the injected helpers are released. mRollPage is a static
        // constant and is unaffected.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
