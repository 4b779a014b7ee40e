/*
 * Supplies MessageItemUserPresenter instances by holding a Provider for each constructor argument.
 * The factory resolves nothing when built; each get() call asks all six providers for a value and
 * constructs a new presenter from them.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.MessageItemUserContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger Factory for the presenter; each of the six provider fields matches one constructor
 * parameter.
 */
public final class MessageItemUserPresenter_Factory implements Factory<MessageItemUserPresenter> {
  private final Provider<MessageItemUserContract.Model> modelProvider;
  private final Provider<MessageItemUserContract.View> rootViewProvider;
  private final Provider<RxErrorHandler> handlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * The constructor only records the providers, so building the factory has no side effects on the
   * dependency graph.
   */
  public MessageItemUserPresenter_Factory(
      Provider<MessageItemUserContract.Model> modelProvider,
      Provider<MessageItemUserContract.View> rootViewProvider,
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
  public MessageItemUserPresenter get() {
    // The order here follows the presenter constructor: model, view, error handler, application,
    // image loader, app manager.
    return new MessageItemUserPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static Factory<MessageItemUserPresenter> create(
      Provider<MessageItemUserContract.Model> modelProvider,
      Provider<MessageItemUserContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Static creation method that wraps the constructor and exposes only the Factory interface.
    return new MessageItemUserPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
