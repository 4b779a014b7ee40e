/*
 * Creates MallActivityListModel objects for dependency injection from three providers held in
 * final fields. Each get call pulls the repository manager, Gson and Application, in that order,
 * and passes them to the model constructor, so no instance is reused by this class. The static
 * create method returns a new factory over the same providers.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MallActivityListModel_Factory implements Factory<MallActivityListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MallActivityListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MallActivityListModel get() {
    return new MallActivityListModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<MallActivityListModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MallActivityListModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
