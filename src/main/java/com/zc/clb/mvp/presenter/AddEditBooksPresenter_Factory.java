/*
 * Supplies AddEditBooksPresenter objects via Dagger's Factory interface. The constructor captures
 * six providers: model and view from AddEditBooksContract, plus the RxErrorHandler, Application,
 * ImageLoader and AppManager. Nothing is pulled from them until get() is called.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.AddEditBooksContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddEditBooksPresenter_Factory implements Factory<AddEditBooksPresenter> {
    private final Provider<AddEditBooksContract.Model> modelProvider;

    private final Provider<AddEditBooksContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public AddEditBooksPresenter_Factory(Provider<AddEditBooksContract.Model> modelProvider, Provider<AddEditBooksContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public AddEditBooksPresenter get() {
        // Every call pulls one value from each provider and constructs a new AddEditBooksPresenter
        // from them. The argument order must match the presenter constructor: model, view,
        // handler, application, image loader, app manager.
        return new AddEditBooksPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Static helper that takes the same six providers and hands them to a new instance of this
     * factory.
     */
    public static Factory<AddEditBooksPresenter> create(Provider<AddEditBooksContract.Model> modelProvider, Provider<AddEditBooksContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new AddEditBooksPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
