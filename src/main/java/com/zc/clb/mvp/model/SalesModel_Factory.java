/*
 * Creates SalesModel instances for Dagger by reading the repository manager, Gson and Application
 * from providers on each get() and handing them to the model's constructor.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Stores only providers; nothing is resolved until get() is called.
 */
public final class SalesModel_Factory implements Factory<SalesModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SalesModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a new SalesModel on each call; the factory caches nothing.
   */
  @Override
  public SalesModel get() {
    return new SalesModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut for the constructor, typed as the Factory interface.
   */
  public static Factory<SalesModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SalesModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
