/*
 * Sends the address screen's three requests (add, edit, load by id) through the injected Model and
 * reports each outcome to the matching View callback. Every request runs on an io thread and is
 * delivered on the main thread. Each is bound to the view's lifecycle, so it is dropped when the
 * view goes away. Add and edit raise a loading indicator before the request and lower it on reply
 * or on failure; load shows none. Failures go to the shared RxErrorHandler through
 * ErrorHandleSubscriber.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.AddAdressContract;
import com.zc.clb.mvp.model.entity.Address;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Presenter for adding, editing and loading one shipping address. Each call hands its result to
 * the matching view callback on the main thread.
 */
@ActivityScope
public class AddAdressPresenter extends BasePresenter<AddAdressContract.Model, AddAdressContract.View> {
    /**
     * Sink for every failure of the three requests; onDestroy sets it to null.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public AddAdressPresenter(AddAdressContract.Model model, AddAdressContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * 新增收货地址
     *
     * @param token     token
     * @param name      收货人
     * @param phone     手机号
     * @param address   详细地址
     * @param isDefault 是否默认地址 1是 0否
     */
    public void addAddress(String token, String name, String phone, String address, int isDefault) {
        // Raised before the request is built; the onNext and onError overrides below are the two
        // paths that lower it.
        mRootView.showLoading();
        // Of the two subscribeOn calls, the one nearest the source decides where the request runs,
        // here an io thread. observeOn then moves the callbacks to the main thread, where the View
        // may be touched.
        mModel.addAddress(token, name, phone, address, isDefault)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        // The result reaches the View before the indicator is lowered; a false
                        // value is a normal reply, not a failure.
                        mRootView.addAddressResult(isSuccess);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error handler sees the failure first; the indicator is then lowered
                        // so the screen is not left blocked.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 编辑收货地址
     *
     * @param token     token
     * @param id        地址id
     * @param name      收货人
     * @param phone     手机号
     * @param address   详细地址
     * @param isDefault 是否默认地址 1是 0否
     */
    public void editAddress(String token, int id, String name, String phone, String address, int isDefault) {
        mRootView.showLoading();
        // Same chain as addAddress; the address id goes right after the token.
        mModel.editAddress(token, id, name, phone, address, isDefault)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.editAddressResult(isSuccess);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 根据id获取收货地址
     *
     * @param token token
     * @param id    地址id
     */
    public void getAddress(String token, int id) {
        // No loading indicator and no onError override: on failure only the error handler reacts,
        // and getAddressResult is not called.
        mModel.getAddress(token, id)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Address>(mErrorHandler) {
                    @Override
                    public void onNext(Address address) {
                        mRootView.getAddressResult(address);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class tears down first, then the collaborators injected here are released so
        // the presenter no longer holds them.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
