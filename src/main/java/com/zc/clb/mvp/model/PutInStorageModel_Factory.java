/*
 * Dagger factory for PutInStorageModel. It holds one provider per constructor argument, and each
 * get() pulls a value from all three and constructs a fresh model. Scoping or reuse has to come
 * from the component that wraps this factory.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PutInStorageModel_Factory implements Factory<PutInStorageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PutInStorageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PutInStorageModel get() {
    // No caching happens here. Two calls give two separate models, and each may receive whatever
    // its provider returns at that moment.
    return new PutInStorageModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point the component uses. It does the same as calling the constructor directly.
   */
  public static Factory<PutInStorageModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PutInStorageModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
