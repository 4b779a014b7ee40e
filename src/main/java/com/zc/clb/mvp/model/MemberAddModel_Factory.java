/*
 * Supplies MemberAddModel instances to dependency injection by holding three providers and
 * resolving them again on each get(). The factory keeps no model of its own, so each get() call
 * builds a new MemberAddModel from the current provider values.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberAddModel_Factory implements Factory<MemberAddModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MemberAddModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MemberAddModel get() {
    // Arguments go to the model constructor in this order: repository manager, then Gson, then
    // Application.
    return new MemberAddModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor, returned as the Factory interface
   * type.
   */
  public static Factory<MemberAddModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MemberAddModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
