/*
 * Produces AddCardPresenter objects through Dagger's Factory interface. It holds six providers:
 * the card contract's model and view, the error handler, the Application, the image loader and the
 * app manager. The constructor only stores them, and the values are fetched lazily inside get().
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.AddCardContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddCardPresenter_Factory implements Factory<AddCardPresenter> {
    private final Provider<AddCardContract.Model> modelProvider;

    private final Provider<AddCardContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public AddCardPresenter_Factory(Provider<AddCardContract.Model> modelProvider, Provider<AddCardContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public AddCardPresenter get() {
        // A fresh AddCardPresenter is created on every call. Each provider is asked once per call,
        // and the results go to the constructor in its parameter order: model, view, error
        // handler, application, image loader, app manager.
        return new AddCardPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Convenience factory method with the same six provider parameters. It returns a new factory
     * instance holding them.
     */
    public static Factory<AddCardPresenter> create(Provider<AddCardContract.Model> modelProvider, Provider<AddCardContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new AddCardPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
