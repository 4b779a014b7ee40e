/*
 * Builds InventoryPDPresenter objects for Dagger. The six providers it is given are kept as they
 * are. Each get call reads every provider once and passes the values to the presenter constructor
 * in its parameter order, so every call yields a new presenter, and sharing one instance is left
 * to the component's scope. The static create method wraps the constructor and returns it typed as
 * the Factory interface.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.InventoryPDContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InventoryPDPresenter_Factory implements Factory<InventoryPDPresenter> {
  private final Provider<InventoryPDContract.Model> modelProvider;

  private final Provider<InventoryPDContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public InventoryPDPresenter_Factory(Provider<InventoryPDContract.Model> modelProvider,
      Provider<InventoryPDContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public InventoryPDPresenter get() {
    // Argument order follows the constructor: model, view, error handler, application, image
    // loader, app manager.
    return new InventoryPDPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  public static Factory<InventoryPDPresenter> create(
      Provider<InventoryPDContract.Model> modelProvider,
      Provider<InventoryPDContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // No null check is made on the providers, so a null one fails only when get is called.
    return new InventoryPDPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
