/*
 * Supplies CardListModel instances for Dagger, taking each constructor argument from a separate
 * provider.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardListModel_Factory implements Factory<CardListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public CardListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call reads the three providers again and constructs a new model. Any sharing of one
   * instance has to come from outside this factory.
   */
  @Override
  public CardListModel get() {
    return new CardListModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static creator equivalent to the constructor, returning the factory through its Factory
   * interface.
   */
  public static Factory<CardListModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CardListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
