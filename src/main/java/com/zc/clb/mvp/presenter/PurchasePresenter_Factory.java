/*
 * Builds PurchasePresenter objects for dependency injection. It holds six providers, one for each
 * constructor argument. Each get() call pulls fresh values from every provider and passes them, in
 * order, to the presenter's constructor. Whether a presenter or its dependencies are shared is
 * decided by the supplied providers.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.PurchaseContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PurchasePresenter_Factory implements Factory<PurchasePresenter> {
  /**
   * Provides PurchaseContract.Model. Like the other provider fields, it is fixed at construction
   * and only read in get().
   */
  private final Provider<PurchaseContract.Model> modelProvider;

  private final Provider<PurchaseContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PurchasePresenter_Factory(
      Provider<PurchaseContract.Model> modelProvider,
      Provider<PurchaseContract.View> rootViewProvider,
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
  public PurchasePresenter get() {
    // Arguments are positional and must follow the constructor's order: model, view, error
    // handler, application, image loader, app manager.
    return new PurchasePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static Factory<PurchasePresenter> create(
      Provider<PurchaseContract.Model> modelProvider,
      Provider<PurchaseContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Equivalent to calling the constructor. It wraps the given providers without inspecting them.
    return new PurchasePresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
