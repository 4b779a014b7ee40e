/*
 * Produces StoreManagePresenter instances for Dagger from six stored providers. These are set by
 * the constructor or by the static create method. Each get call takes one value from every
 * provider and builds a new StoreManagePresenter with them, in constructor order. Since no
 * instance is cached, each get call returns a distinct presenter.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.StoreManageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StoreManagePresenter_Factory implements Factory<StoreManagePresenter> {
  /**
   * The providers are kept instead of their values, so every get call reads them again.
   */
  private final Provider<StoreManageContract.Model> modelProvider;

  private final Provider<StoreManageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public StoreManagePresenter_Factory(
      Provider<StoreManageContract.Model> modelProvider,
      Provider<StoreManageContract.View> rootViewProvider,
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
  public StoreManagePresenter get() {
    // The arguments go in the order the StoreManagePresenter constructor declares: model, view,
    // error handler, application, image loader, app manager.
    return new StoreManagePresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static creation path that matches the constructor and returns the factory through the Factory
   * interface.
   */
  public static Factory<StoreManagePresenter> create(
      Provider<StoreManageContract.Model> modelProvider,
      Provider<StoreManageContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new StoreManagePresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
