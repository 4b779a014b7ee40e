/*
 * Supplies RunningWaterModel instances for Dagger by pulling the repository manager, Gson and
 * Application from their providers and passing them to the model's constructor.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so each dependency is resolved only when get() runs.
 */
public final class RunningWaterModel_Factory implements Factory<RunningWaterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RunningWaterModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call builds a new RunningWaterModel from freshly requested dependencies; this factory
   * keeps no instance itself.
   */
  @Override
  public RunningWaterModel get() {
    return new RunningWaterModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns the result typed as the Factory interface.
   */
  public static Factory<RunningWaterModel> create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RunningWaterModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
