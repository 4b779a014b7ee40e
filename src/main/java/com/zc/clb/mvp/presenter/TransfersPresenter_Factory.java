/*
 * Supplies TransfersPresenter instances to the dependency graph. The six providers given at
 * construction are stored as they are. Every get() asks each of them once, in the presenter
 * constructor's order (model, view, error handler, application, image loader, app manager), and
 * builds a fresh presenter from the results. Whether values are shared between presenters is up to
 * the providers.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.TransfersContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for TransfersPresenter. The six providers are stored here and only queried
 * when an instance is requested.
 */
public final class TransfersPresenter_Factory implements Factory<TransfersPresenter> {
    private final Provider<TransfersContract.Model> modelProvider;

    private final Provider<TransfersContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * The providers are not null-checked. A missing one fails only at the first get().
     */
    public TransfersPresenter_Factory(Provider<TransfersContract.Model> modelProvider, Provider<TransfersContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public TransfersPresenter get() {
        // A new presenter is created on every call. Because arguments are evaluated left to right,
        // an exception from an earlier provider leaves the later providers unasked.
        return new TransfersPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Equivalent to the constructor, but exposes only the Factory interface to callers.
     */
    public static Factory<TransfersPresenter> create(Provider<TransfersContract.Model> modelProvider, Provider<TransfersContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new TransfersPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
