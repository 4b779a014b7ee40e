/*
 * Supplies MemberAddPresenter objects to the dependency graph. It holds one Provider for each of
 * the six constructor arguments, and each get call resolves all of them and builds a new
 * presenter. The static create wraps the same providers in a new factory.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.MemberAddContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger Factory for MemberAddPresenter. The injector calls get for every instance it needs.
 */
public final class MemberAddPresenter_Factory implements Factory<MemberAddPresenter> {
    /**
     * Only get reads this field, so the model is resolved when a presenter is built, not when the
     * factory is created.
     */
    private final Provider<MemberAddContract.Model> modelProvider;

    private final Provider<MemberAddContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    /**
     * Stores the providers unchanged.
     */
    public MemberAddPresenter_Factory(Provider<MemberAddContract.Model> modelProvider, Provider<MemberAddContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Calls the providers in the order of the constructor's parameters and returns a new
     * presenter, never a cached one.
     */
    @Override
    public MemberAddPresenter get() {
        return new MemberAddPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Static helper returning a new factory as the Factory interface.
     */
    public static Factory<MemberAddPresenter> create(Provider<MemberAddContract.Model> modelProvider, Provider<MemberAddContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new MemberAddPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
