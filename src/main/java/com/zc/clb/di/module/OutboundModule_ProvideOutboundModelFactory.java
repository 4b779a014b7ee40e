/*
 * Dagger factory for OutboundContract.Model. get() pulls an OutboundModel from modelProvider and
 * routes it through OutboundModule.provideOutboundModel, which returns it unchanged as the
 * contract type.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.OutboundContract;
import com.zc.clb.mvp.model.OutboundModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes a model from modelProvider and passes it through the module's provide method.
 */
public final class OutboundModule_ProvideOutboundModelFactory implements Factory<OutboundContract.Model> {
  private final OutboundModule module;

  /**
   * Read once per get(), so this provider decides whether callers receive a shared or a new model.
   */
  private final Provider<OutboundModel> modelProvider;

  public OutboundModule_ProvideOutboundModelFactory(OutboundModule module, Provider<OutboundModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OutboundContract.Model get() {
    // The module returns its argument as is, so a null from modelProvider fails here with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOutboundModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OutboundContract.Model> create(OutboundModule module, Provider<OutboundModel> modelProvider) {
    return new OutboundModule_ProvideOutboundModelFactory(module, modelProvider);
  }
}
