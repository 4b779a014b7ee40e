/*
 * Builds MallProductActivityModel instances for Dagger by taking a repository manager, Gson and
 * Application from three providers. The providers are stored once at construction. get queries
 * each provider again on every call, so whether the model's dependencies are shared depends on how
 * those providers are scoped. create is a static shortcut for the constructor.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MallProductActivityModel_Factory implements Factory<MallProductActivityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MallProductActivityModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MallProductActivityModel get() {
    return new MallProductActivityModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<MallProductActivityModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MallProductActivityModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
