/*
 * Supplies ManagePresenter objects to the dependency graph. It keeps one Provider for each of the
 * presenter's six constructor arguments. Each get call asks every provider for a value and builds
 * a new ManagePresenter from them, and the static create builds the factory from those same
 * providers.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.ManageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger Factory for ManagePresenter, whose get is called each time an instance is injected.
 */
public final class ManagePresenter_Factory implements Factory<ManagePresenter> {
    /**
     * Read only in get, so each presenter gets whatever the model provider yields at that moment.
     */
    private final Provider<ManageContract.Model> modelProvider;

    private final Provider<ManageContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * Keeps the providers for later. Nothing is resolved here.
     */
    public ManagePresenter_Factory(Provider<ManageContract.Model> modelProvider, Provider<ManageContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * The provider order must follow ManagePresenter's constructor parameters. A new instance is
     * returned every call.
     */
    @Override
    public ManagePresenter get() {
        return new ManagePresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Static helper that hands back a new factory as the Factory interface.
     */
    public static Factory<ManagePresenter> create(Provider<ManageContract.Model> modelProvider, Provider<ManageContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new ManagePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
