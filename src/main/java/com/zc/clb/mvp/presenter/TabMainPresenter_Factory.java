/*
 * Creates TabMainPresenter objects on request for Dagger. The constructor and create both just
 * store six providers. get() is where each provider is asked for a value and a new presenter is
 * constructed from those values. Because every get() produces a new presenter, each one keeps its
 * own dialog map, and any sharing depends on the scope applied by the caller.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.TabMainContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TabMainPresenter_Factory implements Factory<TabMainPresenter> {
  private final Provider<TabMainContract.Model> modelProvider;

  private final Provider<TabMainContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public TabMainPresenter_Factory(Provider<TabMainContract.Model> modelProvider,
      Provider<TabMainContract.View> rootViewProvider,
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
  public TabMainPresenter get() {
    // Six values, one per provider, are pulled in constructor order and passed to a fresh
    // presenter.
    return new TabMainPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(),
        applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
  }

  /**
   * Static shortcut that returns a factory wrapping the given providers.
   */
  public static Factory<TabMainPresenter> create(Provider<TabMainContract.Model> modelProvider,
      Provider<TabMainContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new TabMainPresenter_Factory(modelProvider, rootViewProvider, handlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
