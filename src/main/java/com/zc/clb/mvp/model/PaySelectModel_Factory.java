/*
 * Dagger Factory that builds PaySelectModel from three providers, one for each constructor
 * argument.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaySelectModel_Factory implements Factory<PaySelectModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PaySelectModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Builds a new PaySelectModel on every call, reading each provider's current value in
   * constructor order.
   */
  @Override
  public PaySelectModel get() {
    return new PaySelectModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static way to obtain the factory, equivalent to calling the constructor with the same three
   * providers.
   */
  public static Factory<PaySelectModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PaySelectModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
