/*
 * Dagger factory that builds InventoryPresenter. It keeps one Provider for each constructor
 * argument, and get() reads each provider once and calls the constructor with the values in the
 * constructor's parameter order. create() is a static shortcut to the constructor, used where a
 * Factory is wanted.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.InventoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InventoryPresenter_Factory implements Factory<InventoryPresenter> {
  /**
   * Each field holds the source of one constructor argument; values are fetched only when get()
   * runs, not when the factory is built.
   */
  private final Provider<InventoryContract.Model> modelProvider;

  private final Provider<InventoryContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public InventoryPresenter_Factory(
      Provider<InventoryContract.Model> modelProvider,
      Provider<InventoryContract.View> rootViewProvider,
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
   * Each call builds a new presenter from fresh provider values; the argument order must match
   * InventoryPresenter's constructor, because both the Application and the View are passed by
   * position.
   */
  @Override
  public InventoryPresenter get() {
    return new InventoryPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Only wraps the six providers in a new factory; nothing is read from them until get() is
   * called.
   */
  public static Factory<InventoryPresenter> create(
      Provider<InventoryContract.Model> modelProvider,
      Provider<InventoryContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new InventoryPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
