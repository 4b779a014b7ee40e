/*
 * Supplies the MemberAddContract.View held by a MemberAddModule, calling provideMemberAddView on
 * every get and refusing a null result.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.MemberAddContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MemberAddModule_ProvideMemberAddViewFactory
    implements Factory<MemberAddContract.View> {
  private final MemberAddModule module;

  public MemberAddModule_ProvideMemberAddViewFactory(MemberAddModule module) {
    this.module = module;
  }

  @Override
  public MemberAddContract.View get() {
    // If the module returns null, this throws NullPointerException with the message, so a missing
    // view fails at injection time instead of at first use.
    return Preconditions.checkNotNull(
        module.provideMemberAddView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemberAddContract.View> create(MemberAddModule module) {
    // Same result as calling the public constructor.
    return new MemberAddModule_ProvideMemberAddViewFactory(module);
  }

  /** Proxies {@link MemberAddModule#provideMemberAddView()}. */
  public static MemberAddContract.View proxyProvideMemberAddView(MemberAddModule instance) {
    return instance.provideMemberAddView();
  }
}
