/*
 * Builds SalesStatisticsPresenter instances for Dagger. It holds one Provider per constructor
 * argument, and on each get() it pulls a value from every provider and passes them to the
 * constructor in its parameter order. The static create method wraps the same six providers
 * without resolving any of them.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.SalesStatisticsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SalesStatisticsPresenter_Factory implements Factory<SalesStatisticsPresenter> {
  private final Provider<SalesStatisticsContract.Model> modelProvider;

  private final Provider<SalesStatisticsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the providers; none of them is called until get().
   */
  public SalesStatisticsPresenter_Factory(
      Provider<SalesStatisticsContract.Model> modelProvider,
      Provider<SalesStatisticsContract.View> rootViewProvider,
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
   * Each call builds a new presenter from fresh provider values, so any reuse of instances, such
   * as activity scoping, has to come from whatever holds this factory.
   */
  @Override
  public SalesStatisticsPresenter get() {
    return new SalesStatisticsPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor, returned as the Factory interface.
   */
  public static Factory<SalesStatisticsPresenter> create(
      Provider<SalesStatisticsContract.Model> modelProvider,
      Provider<SalesStatisticsContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SalesStatisticsPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
