/*
 * Supplies MessageItem3Model instances through Dagger's Factory interface. The three providers are
 * fixed at construction, and each get() resolves them and passes the values to the model's
 * constructor.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageItem3Model_Factory implements Factory<MessageItem3Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MessageItem3Model_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Creates a new model each call; any reuse across calls depends on the holder of this factory.
   */
  @Override
  public MessageItem3Model get() {
    return new MessageItem3Model(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static helper that wraps the providers in a new factory without resolving them.
   */
  public static Factory<MessageItem3Model> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MessageItem3Model_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
