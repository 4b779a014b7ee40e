/*
 * Supplies SupplierPresenter objects to Dagger. Six providers are captured when the factory is
 * built, either directly or through create, and are not queried until get() is called. Each get()
 * constructs a fresh presenter from one value per provider. Sharing of the model, view and helpers
 * therefore follows the scopes of those providers rather than anything in this class.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.SupplierContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SupplierPresenter_Factory implements Factory<SupplierPresenter> {
  private final Provider<SupplierContract.Model> modelProvider;

  private final Provider<SupplierContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SupplierPresenter_Factory(Provider<SupplierContract.Model> modelProvider,
      Provider<SupplierContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public SupplierPresenter get() {
    // Values are fetched in the order the presenter constructor declares them: model, root view,
    // RxErrorHandler, Application, ImageLoader, AppManager.
    return new SupplierPresenter(modelProvider.get(), rootViewProvider.get(),
        handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Convenience builder that only forwards the six providers to the constructor.
   */
  public static Factory<SupplierPresenter> create(Provider<SupplierContract.Model> modelProvider,
      Provider<SupplierContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SupplierPresenter_Factory(modelProvider, rootViewProvider, handlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
