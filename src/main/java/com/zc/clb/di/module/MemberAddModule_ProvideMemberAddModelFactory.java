/*
 * Provides MemberAddContract.Model to Dagger: get() obtains a MemberAddModel from modelProvider,
 * hands it to MemberAddModule.provideMemberAddModel, which returns it unchanged, and rejects a
 * null result.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.MemberAddContract;
import com.zc.clb.mvp.model.MemberAddModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes a model from modelProvider and passes it through the module's provide method.
 */
public final class MemberAddModule_ProvideMemberAddModelFactory implements Factory<MemberAddContract.Model> {
  private final MemberAddModule module;

  private final Provider<MemberAddModel> modelProvider;

  public MemberAddModule_ProvideMemberAddModelFactory(MemberAddModule module, Provider<MemberAddModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MemberAddContract.Model get() {
    // Runs modelProvider.get() first, then the module method, then the null check, on every call;
    // this factory keeps no instance, and a null throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMemberAddModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberAddContract.Model> create(MemberAddModule module, Provider<MemberAddModel> modelProvider) {
    return new MemberAddModule_ProvideMemberAddModelFactory(module, modelProvider);
  }
}
