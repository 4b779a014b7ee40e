/*
 * Loads one mall product's detail and the user's cart summary, and adds the product to the cart.
 * Each call sends one model request on an IO thread and hands its result to a single view callback
 * on the main thread. Every subscription is bound to the view's lifecycle, and failures go to the
 * injected RxErrorHandler. Only the add-to-cart call raises and lowers the view's loading
 * indicator.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.MallProductDetailContract;
import com.zc.clb.mvp.model.entity.AddCartBean;
import com.zc.clb.mvp.model.entity.CartInfo;
import com.zc.clb.mvp.model.entity.MallProduct;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for one mall product: its detail, the cart summary and adding it to the cart.
 */
@ActivityScope
public class MallProductDetailPresenter extends BasePresenter<MallProductDetailContract.Model, MallProductDetailContract.View> {
    /**
     * Given to each ErrorHandleSubscriber so that request failures reach the shared handler;
     * onDestroy sets it to null.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    /**
     * Dagger builds this with the activity-scoped model and view. The other four objects are only
     * stored here.
     */
    @Inject
    public MallProductDetailPresenter(MallProductDetailContract.Model model, MallProductDetailContract.View rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * 获取商品详情
     *
     * @param token   token
     * @param agentid 供应商id
     * @param id      商品id
     */
    public void getProduct(String token, int agentid, int id) {
        // The first subscribeOn(io), nearest the source, wins, so the request runs on an IO
        // thread; the later subscribeOn(mainThread) only sets where subscribing starts, and
        // observeOn brings onNext back to the main thread for the view.
        mModel.getProduct(token, agentid, id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<MallProduct>(mErrorHandler) {
                    // Only onNext is overridden, so on failure the inherited onError passes the
                    // error to mErrorHandler and the view gets no product result.
                    @Override
                    public void onNext(MallProduct product) {
                        mRootView.getProductResult(product);
                    }
                });
    }

    //加入购物车
    public void addProductCart(String token, int productid, int num, int pid) {
        // Raised before the request is built. It is lowered in onNext after the result reaches the
        // view, or in onError, so the indicator clears on both outcomes.
        mRootView.showLoading();
        mModel.addProduct(token, productid, num, pid)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AddCartBean>(mErrorHandler) {
                    @Override
                    public void onNext(AddCartBean bn) {
                        mRootView.addProductResult(bn);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super runs first so the shared handler reports the failure before the
                        // indicator is dropped.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    //获取购物车信息
    public void getCartInfo(String token) {
        // Same threading and lifecycle binding as getProduct, with no loading indicator; a failed
        // request gives the view no cart callback.
        mModel.getCartInfo(token)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<CartInfo>(mErrorHandler) {
                    @Override
                    public void onNext(CartInfo cartInfo) {
                        mRootView.getCartInfoResult(cartInfo);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy() runs first, then the references to the handler and app-level objects
        // are dropped so the presenter does not hold them after the screen ends.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
