/*
 * Produces MembershipGradeAddEditContract.Model by resolving a MembershipGradeAddEditModel from
 * its provider and handing it to the module's provideMembershipGradeAddEditModel. Nothing is
 * cached here, so every get resolves the provider again and calls the module again. The static
 * create builds a factory from the same pair of inputs. The proxy calls the module method directly
 * with a model the caller supplies.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.MembershipGradeAddEditContract;
import com.zc.clb.mvp.model.MembershipGradeAddEditModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MembershipGradeAddEditModule_ProvideMembershipGradeAddEditModelFactory
    implements Factory<MembershipGradeAddEditContract.Model> {
  private final MembershipGradeAddEditModule module;

  private final Provider<MembershipGradeAddEditModel> modelProvider;

  public MembershipGradeAddEditModule_ProvideMembershipGradeAddEditModelFactory(
      MembershipGradeAddEditModule module, Provider<MembershipGradeAddEditModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MembershipGradeAddEditContract.Model get() {
    // Throws NullPointerException with this message if the module returns null; a failure inside
    // modelProvider.get propagates before the module is called.
    return Preconditions.checkNotNull(
        module.provideMembershipGradeAddEditModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MembershipGradeAddEditContract.Model> create(
      MembershipGradeAddEditModule module, Provider<MembershipGradeAddEditModel> modelProvider) {
    return new MembershipGradeAddEditModule_ProvideMembershipGradeAddEditModelFactory(
        module, modelProvider);
  }

  /**
   * Proxies {@link
   * MembershipGradeAddEditModule#provideMembershipGradeAddEditModel(MembershipGradeAddEditModel)}.
   */
  public static MembershipGradeAddEditContract.Model proxyProvideMembershipGradeAddEditModel(
      MembershipGradeAddEditModule instance, MembershipGradeAddEditModel model) {
    return instance.provideMembershipGradeAddEditModel(model);
  }
}
