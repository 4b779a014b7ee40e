/*
 * Builds Mall2Presenter instances for Dagger from six providers, one for each constructor
 * argument. create wraps the given providers in a new factory. Each get call then pulls a value
 * from every provider and constructs a new presenter, so get itself never reuses an instance.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.Mall2Contract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class Mall2Presenter_Factory implements Factory<Mall2Presenter> {
  /**
   * Providers are stored rather than values, so no dependency is resolved until get runs.
   */
  private final Provider<Mall2Contract.Model> modelProvider;

  private final Provider<Mall2Contract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public Mall2Presenter_Factory(
      Provider<Mall2Contract.Model> modelProvider,
      Provider<Mall2Contract.View> rootViewProvider,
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
  public Mall2Presenter get() {
    // Arguments are passed in the constructor's order: model, view, error handler, application,
    // image loader, app manager. Reordering the providers would hand a dependency to the wrong
    // parameter or fail to compile.
    return new Mall2Presenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static Factory<Mall2Presenter> create(
      Provider<Mall2Contract.Model> modelProvider,
      Provider<Mall2Contract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The static entry point only stores the six providers and does no work of its own.
    return new Mall2Presenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
