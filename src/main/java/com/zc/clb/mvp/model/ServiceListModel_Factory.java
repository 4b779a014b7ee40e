/*
 * Builds ServiceListModel objects for Dagger from three stored providers. The static create method
 * and the constructor only keep the providers. Each get call pulls a fresh value from each
 * provider and constructs a new model with them, in constructor order: repository manager, Gson,
 * application. Any sharing of instances between calls comes from the providers' scoping, not from
 * this class.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceListModel_Factory implements Factory<ServiceListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ServiceListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ServiceListModel get() {
    return new ServiceListModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<ServiceListModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ServiceListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
