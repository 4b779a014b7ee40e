/*
 * Supplies MembersModel instances by resolving the repository manager, Gson and Application
 * providers on every get(). Nothing is cached, so each call to get() constructs a separate model.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembersModel_Factory implements Factory<MembersModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MembersModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MembersModel get() {
    // Providers are read at call time, in the same order the MembersModel constructor declares its
    // parameters.
    return new MembersModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static creation method equivalent to the constructor, typed as the Factory interface.
   */
  public static Factory<MembersModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MembersModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
