/*
 * Creates AddMessagePresenter objects for Dagger's Factory interface. Six providers are kept: the
 * message contract's model and view, the RxErrorHandler, the Application, the ImageLoader and the
 * AppManager. They are stored untouched at construction and are consulted only when a presenter is
 * requested through get().
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.AddMessageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddMessagePresenter_Factory implements Factory<AddMessagePresenter> {
    private final Provider<AddMessageContract.Model> modelProvider;

    private final Provider<AddMessageContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public AddMessagePresenter_Factory(Provider<AddMessageContract.Model> modelProvider, Provider<AddMessageContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public AddMessagePresenter get() {
        // Every invocation queries all six providers and constructs a separate
        // AddMessagePresenter. The values are passed in the presenter constructor's order: model,
        // view, handler, application, image loader, app manager.
        return new AddMessagePresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Static factory method that returns a new AddMessagePresenter_Factory over the given
     * providers.
     */
    public static Factory<AddMessagePresenter> create(Provider<AddMessageContract.Model> modelProvider, Provider<AddMessageContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new AddMessagePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
