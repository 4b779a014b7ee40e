/*
 * Supplies MembershipGradeContract.Model by pulling a MembershipGradeModel from its provider and
 * passing it to MembershipGradeModule.provideMembershipGradeModel. It holds only the module and
 * the provider, so each get runs both steps afresh.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.MembershipGradeContract;
import com.zc.clb.mvp.model.MembershipGradeModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MembershipGradeModule_ProvideMembershipGradeModelFactory
    implements Factory<MembershipGradeContract.Model> {
  private final MembershipGradeModule module;

  private final Provider<MembershipGradeModel> modelProvider;

  public MembershipGradeModule_ProvideMembershipGradeModelFactory(
      MembershipGradeModule module, Provider<MembershipGradeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MembershipGradeContract.Model get() {
    // The provider runs first, then the module; a null from the module throws NullPointerException
    // with the given message.
    return Preconditions.checkNotNull(
        module.provideMembershipGradeModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MembershipGradeContract.Model> create(
      MembershipGradeModule module, Provider<MembershipGradeModel> modelProvider) {
    return new MembershipGradeModule_ProvideMembershipGradeModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link MembershipGradeModule#provideMembershipGradeModel(MembershipGradeModel)}.
   */
  public static MembershipGradeContract.Model proxyProvideMembershipGradeModel(
      MembershipGradeModule instance, MembershipGradeModel model) {
    // Bypasses the provider and the null check: the caller provides the model and gets the
    // module's result unchanged.
    return instance.provideMembershipGradeModel(model);
  }
}
