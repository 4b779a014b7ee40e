/*
 * Hands out the MemberEditContract.View stored in a MemberEditActivityModule, calling
 * provideMemberEditActivityView on every get and throwing if it yields null.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.MemberEditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemberEditActivityModule_ProvideMemberEditActivityViewFactory
    implements Factory<MemberEditContract.View> {
  private final MemberEditActivityModule module;

  public MemberEditActivityModule_ProvideMemberEditActivityViewFactory(
      MemberEditActivityModule module) {
    this.module = module;
  }

  @Override
  public MemberEditContract.View get() {
    // A module built with a null view makes this throw NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(
        module.provideMemberEditActivityView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberEditContract.View> create(MemberEditActivityModule module) {
    return new MemberEditActivityModule_ProvideMemberEditActivityViewFactory(module);
  }

  /** Proxies {@link MemberEditActivityModule#provideMemberEditActivityView()}. */
  public static MemberEditContract.View proxyProvideMemberEditActivityView(
      MemberEditActivityModule instance) {
    // Unlike get, this returns the module's value directly, with no null check.
    return instance.provideMemberEditActivityView();
  }
}
