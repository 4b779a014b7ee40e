/*
 * Builds RegisterPresenter instances for dependency injection. It keeps one Provider for each
 * constructor argument and resolves them all only when get() is called, so the constructor stores
 * providers without looking anything up.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.RegisterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Six providers, one for each RegisterPresenter constructor parameter. They are final and set
 * once.
 */
public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
    private final Provider<RegisterContract.Model> modelProvider;

    private final Provider<RegisterContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public RegisterPresenter_Factory(
            Provider<RegisterContract.Model> modelProvider,
            Provider<RegisterContract.View> rootViewProvider,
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
     * Each call resolves every provider again and constructs a new presenter; this method does no
     * caching. The arguments follow the presenter constructor's order: model, view, error handler,
     * application, image loader, app manager.
     */
    @Override
    public RegisterPresenter get() {
        return new RegisterPresenter(
                modelProvider.get(),
                rootViewProvider.get(),
                handlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    /**
     * Static form of the constructor that returns the factory as Factory<RegisterPresenter>, so
     * callers depend only on that interface.
     */
    public static Factory<RegisterPresenter> create(
            Provider<RegisterContract.Model> modelProvider,
            Provider<RegisterContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        return new RegisterPresenter_Factory(
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
