/*
 * Supplies MembershipGradeModel instances through Dagger's Factory interface. Three providers are
 * stored at construction, and each get() resolves all of them and hands the values to the model's
 * injected constructor.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembershipGradeModel_Factory implements Factory<MembershipGradeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MembershipGradeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call produces a separate model; the providers are queried again each time, in
   * constructor argument order.
   */
  @Override
  public MembershipGradeModel get() {
    return new MembershipGradeModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point that just pairs the given providers with a new factory, deferring all
   * resolution to get().
   */
  public static Factory<MembershipGradeModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MembershipGradeModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
