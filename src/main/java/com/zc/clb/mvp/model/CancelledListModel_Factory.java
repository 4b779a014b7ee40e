/*
 * Builds CancelledListModel instances for Dagger from three providers, one for each constructor
 * argument.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelledListModel_Factory implements Factory<CancelledListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public CancelledListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call asks every provider afresh and creates a new model. Any scoping or reuse therefore
   * comes from the providers or from whoever holds this factory, not from this method.
   */
  @Override
  public CancelledListModel get() {
    return new CancelledListModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory as its Factory
   * interface type.
   */
  public static Factory<CancelledListModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CancelledListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
