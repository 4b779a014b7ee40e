/*
 * Builds ReviewPresenter instances for dependency injection. It keeps one Provider for each
 * constructor argument and resolves them only inside get(), so each call builds its presenter from
 * freshly obtained dependencies.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.ReviewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Six final providers in the same order as the ReviewPresenter constructor parameters, each set
 * once.
 */
public final class ReviewPresenter_Factory implements Factory<ReviewPresenter> {
    private final Provider<ReviewContract.Model> modelProvider;

    private final Provider<ReviewContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public ReviewPresenter_Factory(
            Provider<ReviewContract.Model> modelProvider,
            Provider<ReviewContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * No caching here: every call pulls each provider and returns a new presenter. The arguments
     * follow the constructor's order: model, view, error handler, application, image loader, app
     * manager.
     */
    @Override
    public ReviewPresenter get() {
        return new ReviewPresenter(
                modelProvider.get(),
                rootViewProvider.get(),
                handlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Static wrapper around the constructor that exposes the result only as
     * Factory<ReviewPresenter>.
     */
    public static Factory<ReviewPresenter> create(
            Provider<ReviewContract.Model> modelProvider,
            Provider<ReviewContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new ReviewPresenter_Factory(
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
