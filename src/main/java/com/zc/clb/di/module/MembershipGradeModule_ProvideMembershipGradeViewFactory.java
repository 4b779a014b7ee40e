/*
 * Supplies the MembershipGradeContract.View kept by a MembershipGradeModule, calling
 * provideMembershipGradeView on every get and rejecting a null result.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.MembershipGradeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MembershipGradeModule_ProvideMembershipGradeViewFactory
    implements Factory<MembershipGradeContract.View> {
  private final MembershipGradeModule module;

  public MembershipGradeModule_ProvideMembershipGradeViewFactory(MembershipGradeModule module) {
    this.module = module;
  }

  @Override
  public MembershipGradeContract.View get() {
    // The two string literals join into the same message the other factories use; a null view
    // throws NullPointerException carrying it.
    return Preconditions.checkNotNull(
        module.provideMembershipGradeView(),
        "Cannot return null from a non-@Nullable @Provides" + " method");
  }

  public static Factory<MembershipGradeContract.View> create(MembershipGradeModule module) {
    return new MembershipGradeModule_ProvideMembershipGradeViewFactory(module);
  }

  /** Proxies {@link MembershipGradeModule#provideMembershipGradeView()}. */
  public static MembershipGradeContract.View proxyProvideMembershipGradeView(
      MembershipGradeModule instance) {
    // No null check here, unlike get.
    return instance.provideMembershipGradeView();
  }
}
