/*
 * Hands out the MembershipGradeAddEditContract.View stored in a MembershipGradeAddEditModule,
 * calling provideMembershipGradeAddEditView on each get and refusing null.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.MembershipGradeAddEditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MembershipGradeAddEditModule_ProvideMembershipGradeAddEditViewFactory
    implements Factory<MembershipGradeAddEditContract.View> {
  private final MembershipGradeAddEditModule module;

  public MembershipGradeAddEditModule_ProvideMembershipGradeAddEditViewFactory(
      MembershipGradeAddEditModule module) {
    this.module = module;
  }

  @Override
  public MembershipGradeAddEditContract.View get() {
    // If the module was built with a null view, this throws NullPointerException with the message
    // rather than returning null to the class being injected.
    return Preconditions.checkNotNull(
        module.provideMembershipGradeAddEditView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MembershipGradeAddEditContract.View> create(
      MembershipGradeAddEditModule module) {
    return new MembershipGradeAddEditModule_ProvideMembershipGradeAddEditViewFactory(module);
  }

  /** Proxies {@link MembershipGradeAddEditModule#provideMembershipGradeAddEditView()}. */
  public static MembershipGradeAddEditContract.View proxyProvideMembershipGradeAddEditView(
      MembershipGradeAddEditModule instance) {
    // Direct call with no null check, so a null view passes straight through to the caller.
    return instance.provideMembershipGradeAddEditView();
  }
}
