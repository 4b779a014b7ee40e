/*
 * Supplies MemberEditPresenter instances to Dagger. The constructor captures six Providers once;
 * each call to get() asks every provider for a value and hands the results to the presenter's
 * constructor. The static create() builds the same factory from the same providers, so it and the
 * public constructor are interchangeable ways in.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.MemberEditContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MemberEditPresenter_Factory implements Factory<MemberEditPresenter> {
    /**
     * Kept as Providers rather than resolved values, so each dependency is fetched when get()
     * runs, not when the factory is built.
     */
    private final Provider<MemberEditContract.Model> modelProvider;

    private final Provider<MemberEditContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public MemberEditPresenter_Factory(
            Provider<MemberEditContract.Model> modelProvider,
            Provider<MemberEditContract.View> rootViewProvider,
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

    @Override
    public MemberEditPresenter get() {
        // Builds a new presenter on every call and caches nothing. Arguments go in the order
        // model, view, error handler, application, image loader, app manager, which must match the
        // MemberEditPresenter constructor's parameter list.
        return new MemberEditPresenter(
                modelProvider.get(),
                rootViewProvider.get(),
                handlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    public static Factory<MemberEditPresenter> create(
            Provider<MemberEditContract.Model> modelProvider,
            Provider<MemberEditContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // Only wraps the providers; no dependency is resolved until get() is called on the
        // returned factory.
        return new MemberEditPresenter_Factory(
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
