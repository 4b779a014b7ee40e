/*
 * Supplies ShoppingCartPresenter instances to Dagger. The constructor or the static create method
 * stores six providers. Each get call reads all six and builds a new ShoppingCartPresenter from
 * them, in the order its constructor takes them. The factory holds no instance of its own, so each
 * get call creates a fresh presenter.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.ShoppingCartContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShoppingCartPresenter_Factory implements Factory<ShoppingCartPresenter> {
  /**
   * Holding the providers instead of their values means that each get call pulls current values
   * from them.
   */
  private final Provider<ShoppingCartContract.Model> modelProvider;

  private final Provider<ShoppingCartContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ShoppingCartPresenter_Factory(
      Provider<ShoppingCartContract.Model> modelProvider,
      Provider<ShoppingCartContract.View> rootViewProvider,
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
  public ShoppingCartPresenter get() {
    // Values are passed as model, view, error handler, application, image loader and app manager,
    // matching the ShoppingCartPresenter constructor.
    return new ShoppingCartPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static creation method that simply wraps the constructor and exposes the result as
   * Factory<ShoppingCartPresenter>.
   */
  public static Factory<ShoppingCartPresenter> create(
      Provider<ShoppingCartContract.Model> modelProvider,
      Provider<ShoppingCartContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ShoppingCartPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
