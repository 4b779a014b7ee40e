/*
 * Drives a shopping cart view through a set of model requests: addresses, cart items, confirmation
 * items, deleting an item, changing a quantity and committing an order. Each call runs on an io
 * thread, is observed on the main thread, is bound to the view's lifecycle and passes its result
 * to a matching view callback. Errors go to the injected RxErrorHandler through
 * ErrorHandleSubscriber, which here overrides only onNext, so any loading indicator is hidden in
 * onNext and not on error. A BaseResponse counts as success only when Result equals the string
 * "0".
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.ShoppingCartContract;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.entity.Address;
import com.zc.clb.mvp.model.entity.CartBean;
import com.zc.clb.mvp.model.entity.OrderResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ShoppingCartPresenter extends BasePresenter<ShoppingCartContract.Model, ShoppingCartContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;


    private int mRollPage = 10;   //默认10项；

    @Inject
    public ShoppingCartPresenter(ShoppingCartContract.Model model, ShoppingCartContract.View rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }



    /**
     * Passes isdefault to the model as given and forwards the address list to AddressListResult.
     * This call does not touch the loading indicator.
     */
    public void getAddressList(String token, String isdefault) {
        mModel.getAddressList(token, isdefault)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<Address>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<Address> addresses) {
                        mRootView.AddressListResult(addresses);
                    }
                });
    }



    /**
     * Hides the loading indicator once the items are rendered, but never shows it, unlike the
     * calls below.
     */
    public void getCartProductList(String token) {
        mModel.getCartProductList(token)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<CartBean>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<CartBean> cartBeans) {
                        mRootView.renderProductListResult(cartBeans);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Passes agentIds through unchanged. The items go to renderProductConfirmResult, not to the
     * plain list callback.
     */
    public void getCartConfirmList(String token, String agentIds) {
        mRootView.showLoading();
        mModel.getCartConfirmList(token, agentIds)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArrayList<CartBean>>(mErrorHandler) {
                    @Override
                    public void onNext(ArrayList<CartBean> cartBeans) {
                        mRootView.renderProductConfirmResult(cartBeans);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * The outcome reaches the view through deleteProductResult as a flag plus a message. On Result
     * "0" the message is a fixed success text; otherwise it is the server's Message.
     */
    public void deleteCartProduct(String token, int cartid, String deltype, String agentid) {
        mRootView.showLoading();
        mModel.deleteCartProduct(token, cartid, deltype, agentid)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ReceiveData.BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(ReceiveData.BaseResponse response) {
                        // The indicator is hidden before either outcome is reported, so the view
                        // callback runs with it already cleared.
                        mRootView.hideLoading();
                        if (TextUtils.equals(response.Result, "0"))
                            mRootView.deleteProductResult(true, "删除成功");
                        else
                            mRootView.deleteProductResult(false, response.Message);
                    }
                });
    }

    /**
     * The loading indicator is shown before the request.
     */
    public void ChangeCartNumber(String token, int blendid, int Number) {
        mRootView.showLoading();
        mModel.ChangeCartNumber(token, blendid, Number)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ReceiveData.BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(ReceiveData.BaseResponse response) {
                        // The indicator is hidden only on the failure branch. On Result "0" the
                        // view gets ChangeCartNumberResult(true, ...) while the indicator shown
                        // above is still up.
                        if (TextUtils.equals(response.Result, "0"))
                            mRootView.ChangeCartNumberResult(true, "操作成功");
                        else {
                            mRootView.ChangeCartNumberResult(false, response.Message);
                            mRootView.hideLoading();
                        }
                    }
                });
    }


    /**
     * All order fields are forwarded to the model as the strings given. No check is made here for
     * empty values.
     */
    public void commitOrder(String token, String AgentIds, String AgentSaleIds, String CouponIds, String AddressId, String Notes, String CheckIds) {
        mRootView.showLoading();
        mModel.commitOrder(token, AgentIds, AgentSaleIds, CouponIds, AddressId, Notes, CheckIds)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<OrderResult>(mErrorHandler) {
                    @Override
                    public void onNext(OrderResult orderResult) {
                        // The OrderResult is handed to the view unchanged, and loading is hidden
                        // after it has been rendered.
                        mRootView.renderCommitOrderResult(orderResult);
                        mRootView.hideLoading();
                    }
                });
    }




    @Override
    public void onDestroy() {
        // After the base teardown, the error handler, app manager, image loader and application
        // references are set to null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
