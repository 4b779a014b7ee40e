/*
 * Supplies MallProductActivityPresenter objects to the dependency graph. The factory keeps one
 * Provider for each of the six constructor arguments, and get builds a fresh presenter on every
 * call by asking each provider for its current value. create is a static shortcut that wraps the
 * same six providers in a new factory.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.MallProductActivityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements Dagger's Factory, so the injector calls get each time it needs a
 * MallProductActivityPresenter.
 */
public final class MallProductActivityPresenter_Factory implements Factory<MallProductActivityPresenter> {
    /**
     * Each provider is read only inside get, so the dependencies are resolved lazily, at the
     * moment a presenter is built.
     */
    private final Provider<MallProductActivityContract.Model> modelProvider;

    private final Provider<MallProductActivityContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * Only stores the providers. No dependency is resolved until get is called.
     */
    public MallProductActivityPresenter_Factory(Provider<MallProductActivityContract.Model> modelProvider, Provider<MallProductActivityContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * The order of the provider calls matches the presenter constructor's parameter order.
     * Reordering the parameters there means this call must change too.
     */
    @Override
    public MallProductActivityPresenter get() {
        return new MallProductActivityPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Same effect as calling the constructor. The return type is the Factory interface, so callers
     * depend only on get.
     */
    public static Factory<MallProductActivityPresenter> create(Provider<MallProductActivityContract.Model> modelProvider, Provider<MallProductActivityContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new MallProductActivityPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
