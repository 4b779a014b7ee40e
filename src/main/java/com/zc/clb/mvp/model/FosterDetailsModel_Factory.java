/*
 * Builds FosterDetailsModel instances for Dagger. It keeps one provider per constructor argument
 * and asks each provider for a value every time get is called.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FosterDetailsModel_Factory implements Factory<FosterDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FosterDetailsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FosterDetailsModel get() {
    // Each call constructs a new model rather than reusing one. Arguments are passed in
    // constructor order, so any change to the model's constructor must be mirrored here and in the
    // three fields.
    return new FosterDetailsModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static alternative to the constructor that returns the instance typed as Factory.
   */
  public static Factory<FosterDetailsModel> create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new FosterDetailsModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
