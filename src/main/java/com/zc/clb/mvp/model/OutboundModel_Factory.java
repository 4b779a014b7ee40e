/*
 * Builds OutboundModel instances for Dagger by taking one value from each of three providers on
 * every call to get. Nothing is cached here, so each call constructs a new model from the
 * providers' current values.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutboundModel_Factory implements Factory<OutboundModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers unread; they are first called in get.
   */
  public OutboundModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OutboundModel get() {
    return new OutboundModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static shortcut that returns a new factory over the given three providers.
   */
  public static Factory<OutboundModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new OutboundModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
