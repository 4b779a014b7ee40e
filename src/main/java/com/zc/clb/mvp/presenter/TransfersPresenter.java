/*
 * Drives the stock-transfer screen. It loads the paged list of products that can be transferred,
 * the category tree, suppliers and target shops. It keeps a pending transfer list through the
 * model with join, increment, decrement, change-number, delete and clear calls, and finally
 * confirms that list for a shop. Each method builds one request from the model, runs it on an IO
 * thread and hands its single result to a matching view callback on the main thread, bound to the
 * view's lifecycle. Only the product list is paged, using the page size mRollPage and the row
 * count the view passes in.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.TransfersContract;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductType;
import com.zc.clb.mvp.model.entity.Shop;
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
 * 调拨
 */
@ActivityScope
public class TransfersPresenter extends BasePresenter<TransfersContract.Model, TransfersContract.View> {
    /**
     * These are injected once per presenter and cleared in onDestroy. Only mErrorHandler is read
     * by the request methods.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public TransfersPresenter(TransfersContract.Model model, TransfersContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    //分页请求数量
    public static final int mRollPage = 8;

    /**
     * 可调拨商品列表
     * total is the number of rows already shown. Refresh asks for page 1; load-more asks for the
     * page after the full pages already loaded, and stops without a request when the last page came
     * back short.
     */
    public void transfersAddLists(boolean pullToRefresh, String token, String supplierid, String bcatid, String scatid, String key, String barcode, int total) {
        // Page numbers start at 1. A refresh always restarts from the first page and ignores
        // total.
        int p = 1;
        if (!pullToRefresh) {//下拉刷新默认只请求第一页
            // Load-more only goes ahead when every page so far came back full. With mRollPage 8,
            // total 16 gives 16 / 8 + 1 = page 3. Total 13 leaves a remainder of 5, so the last
            // page was short and p becomes -1. Total 0 gives page 1.
            p = total % mRollPage == 0 ? total / mRollPage + 1 : -1;
            if (p == -1) {
                // No request is made on this path, so the load-more state is ended here directly.
                mRootView.endLoadMore();
                LogUtils.d("总数有误或者到底了！");
                return;
            }
        }

        // retryWhen sits right after the IO subscribeOn and before doOnSubscribe. A failed request
        // is therefore resubscribed once, after a delay, without starting the indicator a second
        // time.
        mModel.transfersAddLists(token, supplierid, bcatid, scatid, key, barcode, p, mRollPage)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    // This step runs on the main thread because the subscribeOn(mainThread) below
                    // it decides where it is subscribed, while the IO scheduler above it still
                    // carries the request.
                    if (pullToRefresh)
                        mRootView.showLoading();//显示下拉刷新的进度条
                    else
                        mRootView.startLoadMore();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    // Placed after observeOn, so it runs on the main thread once the request
                    // completes or fails. It closes whichever indicator doOnSubscribe opened.
                    if (pullToRefresh)
                        mRootView.hideLoading();//隐藏下拉刷新的进度条
                    else
                        mRootView.endLoadMore();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Product>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Product> products) {
                        // Only the rows of the requested page are passed, not an accumulated list.
                        mRootView.renderProductListResult(products);
                    }
                });
    }

    /**
     * 分类树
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
     * 供应商列表; the page number and page size come from the caller.
     */
    public void getSupplierList(String token, String key, int p, int rollPage) {
        // Unlike transfersAddLists, there is no end-of-list check here. Whatever page and size the
        // caller gives are requested as they are.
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

    /**
     * 调入门店列表
     */
    public void toShopLists(String token) {
        mModel.toShopLists(token)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Shop>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Shop> shops) {
                        mRootView.toShopListsResult(shops);
                    }
                });
    }

    /**
     * 调拨单列表
     */
    public void transfersTempList(String token) {
        // The indicator is raised before the request and lowered by doAfterTerminate, which also
        // covers the failure path.
        mRootView.showLoading();
        mModel.transfersTempList(token)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Product>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Product> list) {
                        // hideLoading is called here before the list is delivered, and
                        // doAfterTerminate calls it again when the stream ends.
                        mRootView.hideLoading();
                        mRootView.jionTempListResult(list);
                    }
                });
    }

    /**
     * 加入调拨单
     * @param token
     * @param id 商品id
     */
    public void doTransfersTemp(String token, int id) {
        // doTransfersTemp, incTransfersTemp and decTransfersTemp each receive a product list after
        // the change. Each delivers that list to its own view callback.
        mModel.doTransfersTemp(token, id)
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
     * 调拨商品数量加1
     * @param token
     * @param id
     */
    public void incTransfersTemp(String token, int id) {
        mModel.incTransfersTemp(token, id)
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
     * 调拨商品数量减1
     * @param token
     * @param id
     */
    public void decTransfersTemp(String token, int id) {
        mModel.decTransfersTemp(token, id)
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
     * 删除调拨商品
     * @param token
     * @param id
     */
    public void delTransfersTemp(String token, int id) {
        // The view receives only the Boolean result, not an updated list.
        mModel.delTransfersTemp(token, id)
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
     * 清空调拨商品
     * @param token
     */
    public void clearTransfersTemp(String token) {
        // Like delTransfersTemp, this delivers only a Boolean to the view.
        mModel.clearTransfersTemp(token)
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

    /**
     * 确认调拨
     * @param token
     * @param shopId 调入门店id
     * @param note 备注
     */
    public void confirmTransfers(String token, String shopId, String note) {
        // Confirmation yields a product list rather than a flag, and that list goes to
        // confirmJoinResult.
        mModel.confirmTransfers(token, shopId, note)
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
     * 修改调拨商品数量
     * @param token
     * @param id
     * @param number 数量
     */
    public void changeNumber(String token, int id, int number) {
        // Same loading pattern as transfersTempList: shown now, then hidden in onNext and again
        // after termination.
        mRootView.showLoading();
        mModel.changeNumber(token, id, number)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Product>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Product> list) {
                        mRootView.hideLoading();
                        mRootView.changeNumberResult(list);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The injected references are released after the base cleanup. Starting a request after
        // this would hand a null error handler to its subscriber.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
