/*
 * Builds MallProductDetailModel instances for Dagger, taking a repository manager, Gson and
 * Application from providers held since construction. Each get call queries all three providers
 * again and constructs a new model, so instance sharing is decided by the providers' scoping. The
 * static create method only wraps the constructor.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MallProductDetailModel_Factory implements Factory<MallProductDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public MallProductDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MallProductDetailModel get() {
    return new MallProductDetailModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<MallProductDetailModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MallProductDetailModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
