/*
 * Builds a ProductOrderModel for Dagger from three providers, asking each for a repository
 * manager, a Gson and an Application only when get runs. The static create method wraps the same
 * providers and returns the Factory interface type.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductOrderModel_Factory implements Factory<ProductOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ProductOrderModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ProductOrderModel get() {
    // The providers are asked on every call, so each get builds a new model rather than returning
    // a stored one.
    return new ProductOrderModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<ProductOrderModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ProductOrderModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
