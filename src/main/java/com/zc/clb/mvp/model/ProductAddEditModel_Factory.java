/*
 * Dagger Factory that builds ProductAddEditModel from three providers, one for each constructor
 * argument.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductAddEditModel_Factory implements Factory<ProductAddEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ProductAddEditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Builds a new ProductAddEditModel on every call, passing each provider's current value in
   * constructor order.
   */
  @Override
  public ProductAddEditModel get() {
    return new ProductAddEditModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static way to obtain the factory, equivalent to calling the constructor directly with the same
   * three providers.
   */
  public static Factory<ProductAddEditModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ProductAddEditModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
