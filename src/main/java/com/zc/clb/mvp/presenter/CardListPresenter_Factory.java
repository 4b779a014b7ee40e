/*
 * Builds CardListPresenter instances for Dagger from six providers held in final fields. The
 * constructor and the static create method only store the providers. Each get call asks every
 * provider for a value and passes the values to the presenter constructor in its parameter order:
 * model, view, error handler, application, image loader, app manager.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.CardListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CardListPresenter_Factory implements Factory<CardListPresenter> {
  private final Provider<CardListContract.Model> modelProvider;

  private final Provider<CardListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public CardListPresenter_Factory(Provider<CardListContract.Model> modelProvider,
      Provider<CardListContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call constructs a new presenter and calls every provider's get again, and this factory
   * keeps no instance between calls.
   */
  @Override
  public CardListPresenter get() {
    return new CardListPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Returns the new factory typed as Factory, with the providers passed in the same order the
   * constructor takes them.
   */
  public static Factory<CardListPresenter> create(Provider<CardListContract.Model> modelProvider,
      Provider<CardListContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CardListPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
