/*
 * Builds SupplierAddEditPresenter instances for Dagger from six providers held in final fields.
 * The static create method and the constructor only store the providers, and nothing is resolved
 * until get() runs. Each get() call asks every provider for a value and passes the values straight
 * to a new presenter. Whether the model, view and helpers are shared across presenters therefore
 * depends on how those providers are scoped.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.SupplierAddEditContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SupplierAddEditPresenter_Factory implements Factory<SupplierAddEditPresenter> {
  private final Provider<SupplierAddEditContract.Model> modelProvider;

  private final Provider<SupplierAddEditContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SupplierAddEditPresenter_Factory(Provider<SupplierAddEditContract.Model> modelProvider,
      Provider<SupplierAddEditContract.View> rootViewProvider,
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
  public SupplierAddEditPresenter get() {
    // Argument order must match the presenter constructor: model, view, error handler,
    // application, image loader, app manager. A new presenter is built on every call.
    return new SupplierAddEditPresenter(modelProvider.get(), rootViewProvider.get(),
        handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point that wraps the constructor and returns the same kind of factory.
   */
  public static Factory<SupplierAddEditPresenter> create(
      Provider<SupplierAddEditContract.Model> modelProvider,
      Provider<SupplierAddEditContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new SupplierAddEditPresenter_Factory(modelProvider, rootViewProvider, handlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
