/*
 * Supplies MyOrderDetailPresenter instances to the dependency graph. The six providers passed in
 * are kept unchanged. Each get() call pulls one value from every provider and passes them to a
 * brand-new presenter. Whether two presenters share a model, view or handler is decided by the
 * providers themselves, not by this class.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.MyOrderDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for MyOrderDetailPresenter. The six providers are stored here and only queried
 * when an instance is requested.
 */
public final class MyOrderDetailPresenter_Factory implements Factory<MyOrderDetailPresenter> {
    private final Provider<MyOrderDetailContract.Model> modelProvider;

    private final Provider<MyOrderDetailContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * No provider is checked for null here, so a null one fails with a NullPointerException only
     * at the first get().
     */
    public MyOrderDetailPresenter_Factory(Provider<MyOrderDetailContract.Model> modelProvider, Provider<MyOrderDetailContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public MyOrderDetailPresenter get() {
        // Java evaluates the arguments left to right, so the model provider is asked first and the
        // app manager provider last. If one throws, the later providers are not called and no
        // presenter is built.
        return new MyOrderDetailPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    public static Factory<MyOrderDetailPresenter> create(Provider<MyOrderDetailContract.Model> modelProvider, Provider<MyOrderDetailContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new MyOrderDetailPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
