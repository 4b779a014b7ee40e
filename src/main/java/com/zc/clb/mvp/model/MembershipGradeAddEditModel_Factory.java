/*
 * Supplies MembershipGradeAddEditModel instances through Dagger's Factory interface. The
 * constructor only keeps the three providers, and each get() call asks every provider for a value
 * and passes the results straight to the model's constructor.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembershipGradeAddEditModel_Factory implements Factory<MembershipGradeAddEditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MembershipGradeAddEditModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Builds a new model on every call, reading the repository manager, Gson and Application
   * providers in that order; sharing one instance must be arranged by whatever holds this factory.
   */
  @Override
  public MembershipGradeAddEditModel get() {
    return new MembershipGradeAddEditModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Only wraps the providers in a new factory; no dependency is resolved until get() runs.
   */
  public static Factory<MembershipGradeAddEditModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MembershipGradeAddEditModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
