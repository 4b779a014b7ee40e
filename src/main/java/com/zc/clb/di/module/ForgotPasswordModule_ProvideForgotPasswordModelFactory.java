/*
 * Lets a component obtain ForgotPasswordContract.Model through Dagger's Factory interface. It
 * holds the module and a ForgotPasswordModel provider, both fixed in the constructor. On each
 * get(), the provider is resolved first and its result is then routed through the module's provide
 * method.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.ForgotPasswordContract;
import com.zc.clb.mvp.model.ForgotPasswordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes a model from modelProvider and passes it through the module's provide method.
 */
public final class ForgotPasswordModule_ProvideForgotPasswordModelFactory implements Factory<ForgotPasswordContract.Model> {
  private final ForgotPasswordModule module;

  /**
   * Queried again on every get(), because this class stores no result between calls.
   */
  private final Provider<ForgotPasswordModel> modelProvider;

  public ForgotPasswordModule_ProvideForgotPasswordModelFactory(ForgotPasswordModule module, Provider<ForgotPasswordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ForgotPasswordContract.Model get() {
    // A null from the module fails fast with a NullPointerException. The provide method returns
    // its argument unchanged, so this fires only if modelProvider.get() returned null.
    return Preconditions.checkNotNull(
        module.provideForgotPasswordModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgotPasswordContract.Model> create(ForgotPasswordModule module, Provider<ForgotPasswordModel> modelProvider) {
    return new ForgotPasswordModule_ProvideForgotPasswordModelFactory(module, modelProvider);
  }
}
