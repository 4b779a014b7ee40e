/*
 * Lets Dagger build MembersPresenter. The constructor stores six Providers, and every get() draws
 * one value from each and passes them to a new presenter. create() is a static route to the same
 * construction with the same providers.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.MembersContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MembersPresenter_Factory implements Factory<MembersPresenter> {
    /**
     * Providers are kept instead of resolved values, so dependencies are fetched again on each
     * get() rather than once here.
     */
    private final Provider<MembersContract.Model> modelProvider;

    private final Provider<MembersContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public MembersPresenter_Factory(
            Provider<MembersContract.Model> modelProvider,
            Provider<MembersContract.View> rootViewProvider,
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
    public MembersPresenter get() {
        // Returns a new MembersPresenter on each call. The argument order (model, view, error
        // handler, application, image loader, app manager) mirrors that presenter's constructor.
        return new MembersPresenter(
                modelProvider.get(),
                rootViewProvider.get(),
                handlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    public static Factory<MembersPresenter> create(
            Provider<MembersContract.Model> modelProvider,
            Provider<MembersContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // Resolves nothing itself; each provider is first queried when get() runs on the returned
        // factory.
        return new MembersPresenter_Factory(
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
