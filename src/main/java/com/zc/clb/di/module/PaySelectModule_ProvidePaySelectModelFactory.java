/*
 * Dagger factory for PaySelectContract.Model. get() takes a PaySelectModel from modelProvider and
 * runs it through PaySelectModule.providePaySelectModel, which returns the same instance typed as
 * the contract.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.PaySelectContract;
import com.zc.clb.mvp.model.PaySelectModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes a model from modelProvider and passes it through the module's provide method.
 */
public final class PaySelectModule_ProvidePaySelectModelFactory implements Factory<PaySelectContract.Model> {
  private final PaySelectModule module;

  /**
   * Called once per get(), so this provider alone decides whether models are reused.
   */
  private final Provider<PaySelectModel> modelProvider;

  public PaySelectModule_ProvidePaySelectModelFactory(PaySelectModule module, Provider<PaySelectModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PaySelectContract.Model get() {
    // A null model from the provider comes back out of the module unchanged and fails here with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.providePaySelectModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaySelectContract.Model> create(PaySelectModule module, Provider<PaySelectModel> modelProvider) {
    return new PaySelectModule_ProvidePaySelectModelFactory(module, modelProvider);
  }
}
