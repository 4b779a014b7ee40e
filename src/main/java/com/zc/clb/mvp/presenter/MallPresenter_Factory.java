/*
 * Builds MallPresenter instances for Dagger from six providers. create stores the providers in a
 * new factory. Each get call asks every provider for a value and passes the results to the
 * MallPresenter constructor, which produces a new presenter on every call.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.MallContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MallPresenter_Factory implements Factory<MallPresenter> {
  /**
   * Providers are kept so that each dependency is resolved only when a presenter is built.
   */
  private final Provider<MallContract.Model> modelProvider;

  private final Provider<MallContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MallPresenter_Factory(
      Provider<MallContract.Model> modelProvider,
      Provider<MallContract.View> rootViewProvider,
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
  public MallPresenter get() {
    // The order must match the MallPresenter constructor: model, view, handler, application, image
    // loader, app manager.
    return new MallPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static Factory<MallPresenter> create(
      Provider<MallContract.Model> modelProvider,
      Provider<MallContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // This only records the six providers and builds nothing yet.
    return new MallPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
