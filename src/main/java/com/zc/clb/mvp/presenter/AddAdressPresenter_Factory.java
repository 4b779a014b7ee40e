/*
 * Builds AddAdressPresenter instances for Dagger's Factory interface from six providers: the
 * contract model and view, the RxErrorHandler, the Application, the ImageLoader and the
 * AppManager. The providers are stored when the factory is constructed and are only read when
 * get() runs, so no dependency is resolved before a presenter is asked for.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.AddAdressContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddAdressPresenter_Factory implements Factory<AddAdressPresenter> {
    private final Provider<AddAdressContract.Model> modelProvider;

    private final Provider<AddAdressContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public AddAdressPresenter_Factory(Provider<AddAdressContract.Model> modelProvider, Provider<AddAdressContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public AddAdressPresenter get() {
        // Each call reads every provider and builds a new presenter, passing the values in the
        // order the constructor declares them. If a provider throws, the exception ends the call
        // before the constructor runs.
        return new AddAdressPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Static entry point that wraps the same six providers in a new factory. It adds nothing
     * beyond what the constructor does.
     */
    public static Factory<AddAdressPresenter> create(Provider<AddAdressContract.Model> modelProvider, Provider<AddAdressContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new AddAdressPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
