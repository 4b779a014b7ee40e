/*
 * Sends the add-supplier and edit-supplier requests through the model and reports each Boolean
 * result to the view on the main thread. Both methods show the loading indicator before the
 * request and hide it once the request ends, whether it succeeds or fails. Each chain is bound to
 * the view's lifecycle, so a request still running when the view goes away is disposed instead of
 * calling back into it. Errors go to the injected RxErrorHandler through ErrorHandleSubscriber.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zc.clb.mvp.contract.SupplierAddEditContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 供应商新增编辑
 */
@ActivityScope
public class SupplierAddEditPresenter extends BasePresenter<SupplierAddEditContract.Model, SupplierAddEditContract.View> {
    /**
     * Handed to every subscriber this presenter creates. It is cleared in onDestroy, so requests
     * are meant to be started before that call.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    @Inject
    public SupplierAddEditPresenter(SupplierAddEditContract.Model model, SupplierAddEditContract.View rootView,
                                    RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        // The base presenter exposes the model and view as mModel and mRootView, which both
        // request methods read.
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
    }

    /**
     * 新增供应商
     * @param token 令牌
     * @param companyname 公司名称
     * @param telephone 电话
     * @param contact 联系人
     * @param phone 手机
     * @param bank 开户行
     * @param bankaccount 开户名
     * @param banknumber 银行账号
     */
    public synchronized void addSupplier(String token, String companyname, String telephone, String contact,
                                         String phone, String bank, String bankaccount, String banknumber) {
        // The indicator is raised before the request. It is lowered in onNext, after the result
        // has been passed on, or in onError when the request fails.
        mRootView.showLoading();
        // synchronized only guards building and subscribing the chain. The request itself runs
        // later on an IO thread, so two calls can still overlap. The subscribeOn(io) nearest the
        // source decides where the request is made, and observeOn brings the result back to the
        // main thread for the view.
        mModel.addSupplier(token, companyname, telephone, contact, phone, bank, bankaccount, banknumber)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.addSupplierResult(isSuccess);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Unlike onNext, this hands the error to the error handler first and only
                        // then hides the indicator.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 编辑供应商; same fields as addSupplier with the supplier id second.
     */
    public synchronized void editSupplier(String token, String id, String companyname, String telephone, String contact,
                                          String phone, String bank, String bankaccount, String banknumber) {
        // Same flow as addSupplier: the indicator goes up now and comes down in onNext or onError.
        mRootView.showLoading();
        mModel.editSupplier(token, id, companyname, telephone, contact, phone, bank, bankaccount, banknumber)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onNext(Boolean isSuccess) {
                        mRootView.editSupplierResult(isSuccess);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the references this presenter holds once the base cleanup has run.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
