/*
 * Builds ChargeAccountPresenter instances for dependency injection. The six providers are stored
 * when the factory is constructed. Each get() then pulls one value from every provider and passes
 * them to the presenter's constructor in its parameter order, so each call yields a new presenter.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.ChargeAccountContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChargeAccountPresenter_Factory implements Factory<ChargeAccountPresenter> {
  private final Provider<ChargeAccountContract.Model> modelProvider;

  private final Provider<ChargeAccountContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ChargeAccountPresenter_Factory(
      Provider<ChargeAccountContract.Model> modelProvider,
      Provider<ChargeAccountContract.View> rootViewProvider,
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

  /**
   * Providers are read at call time, not at construction, so the presenter receives whatever each
   * provider returns now. The argument order must match the presenter constructor: model, view,
   * handler, application, image loader, app manager.
   */
  @Override
  public ChargeAccountPresenter get() {
    return new ChargeAccountPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static entry point that is equivalent to the constructor, returning the factory typed as the
   * Factory interface.
   */
  public static Factory<ChargeAccountPresenter> create(
      Provider<ChargeAccountContract.Model> modelProvider,
      Provider<ChargeAccountContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ChargeAccountPresenter_Factory(
        modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
