/*
 * Supplies MemberEditModel instances by resolving its three providers, repository manager, Gson
 * and Application, on every get(). No instance is cached here, so each get() call produces a new
 * model.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberEditModel_Factory implements Factory<MemberEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MemberEditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MemberEditModel get() {
    // Each provider is queried afresh per call, so the model receives whatever those providers
    // hand out at that moment.
    return new MemberEditModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static factory method with the same effect as the constructor, exposed as the Factory
   * interface.
   */
  public static Factory<MemberEditModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MemberEditModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
