/*
 * Builds OutStorageModel instances for Dagger by taking one value from each of three providers on
 * every call to get. Nothing is cached here, so each call constructs a new model from whatever the
 * providers return at that moment.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutStorageModel_Factory implements Factory<OutStorageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers without calling them; they are first read in get.
   */
  public OutStorageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OutStorageModel get() {
    return new OutStorageModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut that returns a new factory over the same three providers.
   */
  public static Factory<OutStorageModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new OutStorageModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
