/*
 * Supplies the MembersContract.View held by a MembersModule, asking the module on every get and
 * failing fast with NullPointerException if it returns null.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.MembersContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MembersModule_ProvideMembersViewFactory
    implements Factory<MembersContract.View> {
  private final MembersModule module;

  public MembersModule_ProvideMembersViewFactory(MembersModule module) {
    this.module = module;
  }

  @Override
  public MembersContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMembersView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as calling the public constructor with the module.
   */
  public static Factory<MembersContract.View> create(MembersModule module) {
    return new MembersModule_ProvideMembersViewFactory(module);
  }

  /** Proxies {@link MembersModule#provideMembersView()}. */
  public static MembersContract.View proxyProvideMembersView(MembersModule instance) {
    // Returns the module's view as is, null included, since no check is applied here.
    return instance.provideMembersView();
  }
}
