/*
 * Supplies MessageItem2Model instances through Dagger's Factory interface. It stores three
 * providers and, on each get(), resolves them all and passes the values to the model's
 * constructor.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageItem2Model_Factory implements Factory<MessageItem2Model> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MessageItem2Model_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a fresh model per call, querying the repository manager, Gson and Application
   * providers in order.
   */
  @Override
  public MessageItem2Model get() {
    return new MessageItem2Model(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static helper that only builds the factory around the given providers; nothing is resolved
   * here.
   */
  public static Factory<MessageItem2Model> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MessageItem2Model_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
