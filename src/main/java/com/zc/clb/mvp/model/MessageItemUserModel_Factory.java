/*
 * Supplies MessageItemUserModel instances through Dagger's Factory interface. It keeps three
 * providers, and every get() resolves each one and passes the values to the model's constructor.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageItemUserModel_Factory implements Factory<MessageItemUserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MessageItemUserModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call builds a separate model, asking the repository manager, Gson and Application
   * providers in that order.
   */
  @Override
  public MessageItemUserModel get() {
    return new MessageItemUserModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static helper that only places the providers in a new factory; resolution waits for get().
   */
  public static Factory<MessageItemUserModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MessageItemUserModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
