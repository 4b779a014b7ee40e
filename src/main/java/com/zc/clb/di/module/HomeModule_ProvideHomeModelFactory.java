/*
 * Adapts HomeModule's Model binding to a Dagger Factory of HomeContract.Model. Every get() draws a
 * HomeModel from modelProvider and returns what the module makes of it, with no caching here.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.HomeContract;
import com.zc.clb.mvp.model.HomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes a model from modelProvider and passes it through the module's provide method.
 */
public final class HomeModule_ProvideHomeModelFactory implements Factory<HomeContract.Model> {
  private final HomeModule module;

  private final Provider<HomeModel> modelProvider;

  public HomeModule_ProvideHomeModelFactory(HomeModule module, Provider<HomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeContract.Model get() {
    // Throws NullPointerException with this message on a null result. Since provideHomeModel
    // returns its argument, the cause can only be a null HomeModel from the provider.
    return Preconditions.checkNotNull(
        module.provideHomeModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.Model> create(HomeModule module, Provider<HomeModel> modelProvider) {
    return new HomeModule_ProvideHomeModelFactory(module, modelProvider);
  }
}
