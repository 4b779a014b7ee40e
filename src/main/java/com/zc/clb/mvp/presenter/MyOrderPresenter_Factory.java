/*
 * Supplies MyOrderPresenter instances to the dependency graph by holding six providers. On each
 * get() it asks every provider once and builds a new presenter from the answers. The arguments
 * follow the presenter constructor's order: model, view, error handler, application, image loader,
 * app manager. Any sharing between presenters comes from the providers passed in.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.MyOrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for MyOrderPresenter. The six providers are stored here and only queried
 * when an instance is requested.
 */
public final class MyOrderPresenter_Factory implements Factory<MyOrderPresenter> {
    private final Provider<MyOrderContract.Model> modelProvider;

    private final Provider<MyOrderContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public MyOrderPresenter_Factory(Provider<MyOrderContract.Model> modelProvider, Provider<MyOrderContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public MyOrderPresenter get() {
        // Each call builds a new presenter. Two get() calls therefore ask the view provider twice,
        // and they receive the same view only if that provider returns one.
        return new MyOrderPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Gives the same object as the constructor but typed as Factory, so callers depend only on
     * that interface.
     */
    public static Factory<MyOrderPresenter> create(Provider<MyOrderContract.Model> modelProvider, Provider<MyOrderContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new MyOrderPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
