/*
 * Builds MallActivityListPresenter instances for Dagger from six stored providers. create stores
 * the providers and returns a new factory. Each later get call resolves all six providers and
 * calls the presenter constructor with them, so every call yields a new presenter unless an outer
 * component caches it.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.MallActivityListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MallActivityListPresenter_Factory implements Factory<MallActivityListPresenter> {
  /**
   * Each field holds a provider, not the dependency itself. Resolution is deferred until get.
   */
  private final Provider<MallActivityListContract.Model> modelProvider;

  private final Provider<MallActivityListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MallActivityListPresenter_Factory(
      Provider<MallActivityListContract.Model> modelProvider,
      Provider<MallActivityListContract.View> rootViewProvider,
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
  public MallActivityListPresenter get() {
    // The provider order follows the constructor: model, view, error handler, application, image
    // loader, app manager.
    return new MallActivityListPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static Factory<MallActivityListPresenter> create(
      Provider<MallActivityListContract.Model> modelProvider,
      Provider<MallActivityListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The static factory method only stores the six providers and constructs nothing yet.
    return new MallActivityListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
