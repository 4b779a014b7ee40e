/*
 * Supplies MessageItem2Presenter instances by keeping a Provider for each of its six constructor
 * arguments. Nothing is resolved when the factory is built: every get() call pulls a fresh value
 * from each provider and returns a new presenter.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.MesageItem2Contract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements Dagger's Factory, so the injection graph can obtain the presenter through this one
 * method.
 */
public final class MessageItem2Presenter_Factory implements Factory<MessageItem2Presenter> {
  private final Provider<MesageItem2Contract.Model> modelProvider;
  private final Provider<MesageItem2Contract.View> rootViewProvider;
  private final Provider<RxErrorHandler> handlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers and calls none of them.
   */
  public MessageItem2Presenter_Factory(
      Provider<MesageItem2Contract.Model> modelProvider,
      Provider<MesageItem2Contract.View> rootViewProvider,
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
  public MessageItem2Presenter get() {
    // Arguments go in the same order as the presenter's constructor parameters: model, view, error
    // handler, application, image loader, app manager.
    return new MessageItem2Presenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  public static Factory<MessageItem2Presenter> create(
      Provider<MesageItem2Contract.Model> modelProvider,
      Provider<MesageItem2Contract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Static factory method with the same effect as the constructor, typed as the Factory
    // interface.
    return new MessageItem2Presenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
