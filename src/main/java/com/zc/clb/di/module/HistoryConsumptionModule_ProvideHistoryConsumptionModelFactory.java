/*
 * Provides HistoryConsumptionContract.Model to a component through Dagger's Factory interface. The
 * module and a HistoryConsumptionModel provider are captured once in the constructor. Each get()
 * calls the provider first, then the module's provide method, and returns the checked result.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.HistoryConsumptionContract;
import com.zc.clb.mvp.model.HistoryConsumptionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes a model from modelProvider and passes it through the module's provide method.
 */
public final class HistoryConsumptionModule_ProvideHistoryConsumptionModelFactory implements Factory<HistoryConsumptionContract.Model> {
  private final HistoryConsumptionModule module;

  /**
   * Asked again on every get(), because this factory stores no model between calls.
   */
  private final Provider<HistoryConsumptionModel> modelProvider;

  public HistoryConsumptionModule_ProvideHistoryConsumptionModelFactory(HistoryConsumptionModule module, Provider<HistoryConsumptionModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HistoryConsumptionContract.Model get() {
    // Throws NullPointerException with this message if the result is null. The provide method
    // returns its argument, so that means the provider returned null.
    return Preconditions.checkNotNull(
        module.provideHistoryConsumptionModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryConsumptionContract.Model> create(HistoryConsumptionModule module, Provider<HistoryConsumptionModel> modelProvider) {
    return new HistoryConsumptionModule_ProvideHistoryConsumptionModelFactory(module, modelProvider);
  }
}
