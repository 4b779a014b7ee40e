/*
 * Makes FosterIncomeModule's model binding available as a Dagger Factory of
 * FosterIncomeContract.Model. The constructor fixes the module and a FosterIncomeModel provider.
 * On each get(), the provider is asked for a model, which then passes through the module before
 * being returned.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.FosterIncomeContract;
import com.zc.clb.mvp.model.FosterIncomeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes a model from modelProvider and passes it through the module's provide method.
 */
public final class FosterIncomeModule_ProvideFosterIncomeModelFactory implements Factory<FosterIncomeContract.Model> {
  private final FosterIncomeModule module;

  /**
   * Consulted on each get(). This class never keeps the model it returned last time.
   */
  private final Provider<FosterIncomeModel> modelProvider;

  public FosterIncomeModule_ProvideFosterIncomeModelFactory(FosterIncomeModule module, Provider<FosterIncomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public FosterIncomeContract.Model get() {
    // Throws NullPointerException with this message when the module yields null. With a
    // pass-through provide method, that means modelProvider returned null.
    return Preconditions.checkNotNull(
        module.provideFosterIncomeModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FosterIncomeContract.Model> create(FosterIncomeModule module, Provider<FosterIncomeModel> modelProvider) {
    return new FosterIncomeModule_ProvideFosterIncomeModelFactory(module, modelProvider);
  }
}
