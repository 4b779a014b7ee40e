/*
 * Dagger factory that produces ChangePasswordModel instances. get() reads the repository manager,
 * Gson and Application from the three providers stored at construction and passes them straight to
 * the model's constructor. create() is a static shortcut to the same constructor.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordModel_Factory implements Factory<ChangePasswordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ChangePasswordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChangePasswordModel get() {
    // Nothing is cached here, so each call builds a new model and asks every provider again. Two
    // get() calls therefore return two distinct models.
    return new ChangePasswordModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<ChangePasswordModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ChangePasswordModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
