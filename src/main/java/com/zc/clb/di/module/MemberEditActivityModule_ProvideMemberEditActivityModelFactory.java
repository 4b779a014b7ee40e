/*
 * Produces the MemberEditContract.Model by first pulling a MemberEditModel from its provider and
 * then passing it through the module's provideMemberEditActivityModel. No instance is kept, so
 * every get asks the provider again and re-runs the module method. The static create builds the
 * factory, and the proxy calls the module directly with no check.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.MemberEditContract;
import com.zc.clb.mvp.model.MemberEditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemberEditActivityModule_ProvideMemberEditActivityModelFactory
    implements Factory<MemberEditContract.Model> {
  private final MemberEditActivityModule module;

  private final Provider<MemberEditModel> modelProvider;

  public MemberEditActivityModule_ProvideMemberEditActivityModelFactory(
      MemberEditActivityModule module, Provider<MemberEditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MemberEditContract.Model get() {
    // The provider is resolved before the module method runs, so a failure building
    // MemberEditModel surfaces here first; a null result throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideMemberEditActivityModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberEditContract.Model> create(
      MemberEditActivityModule module, Provider<MemberEditModel> modelProvider) {
    return new MemberEditActivityModule_ProvideMemberEditActivityModelFactory(module, modelProvider);
  }

  /** Proxies {@link MemberEditActivityModule#provideMemberEditActivityModel(MemberEditModel)}. */
  public static MemberEditContract.Model proxyProvideMemberEditActivityModel(
      MemberEditActivityModule instance, MemberEditModel model) {
    return instance.provideMemberEditActivityModel(model);
  }
}
