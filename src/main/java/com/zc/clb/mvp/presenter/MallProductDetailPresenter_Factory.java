/*
 * Supplies MallProductDetailPresenter objects to the dependency graph. It stores one Provider for
 * each constructor argument: model, view, error handler, application, image loader and app
 * manager. Every get call builds a new presenter from the providers' current values, and the
 * static create wraps the six providers in a new factory.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.MallProductDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger Factory for MallProductDetailPresenter. The injector calls get each time it needs an
 * instance.
 */
public final class MallProductDetailPresenter_Factory implements Factory<MallProductDetailPresenter> {
    /**
     * The providers are final and are only read inside get, so resolving them is deferred until a
     * presenter is built.
     */
    private final Provider<MallProductDetailContract.Model> modelProvider;

    private final Provider<MallProductDetailContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * Stores the providers without calling any of them.
     */
    public MallProductDetailPresenter_Factory(Provider<MallProductDetailContract.Model> modelProvider, Provider<MallProductDetailContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Resolves the six providers in the order of the presenter constructor's parameters and
     * returns a presenter that is not cached.
     */
    @Override
    public MallProductDetailPresenter get() {
        return new MallProductDetailPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Static helper with the same result as the constructor, typed as Factory.
     */
    public static Factory<MallProductDetailPresenter> create(Provider<MallProductDetailContract.Model> modelProvider, Provider<MallProductDetailContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new MallProductDetailPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
