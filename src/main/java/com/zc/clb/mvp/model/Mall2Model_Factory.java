/*
 * Supplies Mall2Model instances for dependency injection, keeping a Provider for each of its three
 * constructor arguments. get reads the repository manager, Gson and Application providers in that
 * order and constructs a new Mall2Model from them on every call. create is a static shortcut that
 * returns a new factory over the same providers.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Mall2Model_Factory implements Factory<Mall2Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public Mall2Model_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Mall2Model get() {
    return new Mall2Model(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static Factory<Mall2Model> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new Mall2Model_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
