/*
 * Supplies MessageItem3Presenter instances by holding a Provider for each of its six constructor
 * arguments. get() resolves them all on every call and builds a new presenter, so repeated calls
 * never return the same object from here.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.MessageItem3Contract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger Factory implementation for the presenter; the fields are final and set once by the
 * constructor.
 */
public final class MessageItem3Presenter_Factory implements Factory<MessageItem3Presenter> {
  private final Provider<MessageItem3Contract.Model> modelProvider;
  private final Provider<MessageItem3Contract.View> rootViewProvider;
  private final Provider<RxErrorHandler> handlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Providers are captured as given; none is invoked here.
   */
  public MessageItem3Presenter_Factory(
      Provider<MessageItem3Contract.Model> modelProvider,
      Provider<MessageItem3Contract.View> rootViewProvider,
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
  public MessageItem3Presenter get() {
    // Provider results are passed in constructor order: model, view, error handler, application,
    // image loader, app manager.
    return new MessageItem3Presenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static Factory<MessageItem3Presenter> create(
      Provider<MessageItem3Contract.Model> modelProvider,
      Provider<MessageItem3Contract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Static equivalent of the constructor, returning the Factory interface type.
    return new MessageItem3Presenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
