/*
 * Builds MembersContract.Model on demand: get resolves a MembersModel from the stored provider,
 * feeds it to MembersModule.provideMembersModel and checks the result for null. It keeps no
 * instance of its own, so each get repeats both steps.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.MembersContract;
import com.zc.clb.mvp.model.MembersModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MembersModule_ProvideMembersModelFactory
    implements Factory<MembersContract.Model> {
  private final MembersModule module;

  private final Provider<MembersModel> modelProvider;

  public MembersModule_ProvideMembersModelFactory(
      MembersModule module, Provider<MembersModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MembersContract.Model get() {
    return Preconditions.checkNotNull(
        module.provideMembersModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MembersContract.Model> create(
      MembersModule module, Provider<MembersModel> modelProvider) {
    return new MembersModule_ProvideMembersModelFactory(module, modelProvider);
  }

  /** Proxies {@link MembersModule#provideMembersModel(MembersModel)}. */
  public static MembersContract.Model proxyProvideMembersModel(
      MembersModule instance, MembersModel model) {
    // Skips the provider and the null check; the caller supplies the MembersModel and receives
    // whatever the module returns.
    return instance.provideMembersModel(model);
  }
}
