/*
 * Creates AddFosterPresenter instances for Dagger through its Factory interface. The six providers
 * cover the foster contract's model and view, the RxErrorHandler, the Application, the ImageLoader
 * and the AppManager. The constructor keeps them, and get() reads them only on demand, so each
 * presenter receives whatever the providers return at that moment.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.AddFosterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddFosterPresenter_Factory implements Factory<AddFosterPresenter> {
    private final Provider<AddFosterContract.Model> modelProvider;

    private final Provider<AddFosterContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public AddFosterPresenter_Factory(Provider<AddFosterContract.Model> modelProvider, Provider<AddFosterContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public AddFosterPresenter get() {
        // Builds a new AddFosterPresenter per call from one get() on each provider. The arguments
        // follow the presenter constructor's order, so the presenter receives model, view, error
        // handler, application, image loader and app manager.
        return new AddFosterPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Static way to obtain a factory over the same six providers; it only calls the constructor.
     */
    public static Factory<AddFosterPresenter> create(Provider<AddFosterContract.Model> modelProvider, Provider<AddFosterContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new AddFosterPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
