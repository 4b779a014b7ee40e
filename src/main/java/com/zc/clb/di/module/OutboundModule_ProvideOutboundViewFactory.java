/*
 * Dagger factory that binds OutboundContract.View to the View OutboundModule was constructed with.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.OutboundContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() returns the View held by the module; nothing is created here.
 */
public final class OutboundModule_ProvideOutboundViewFactory implements Factory<OutboundContract.View> {
  private final OutboundModule module;

  public OutboundModule_ProvideOutboundViewFactory(OutboundModule module) {
    this.module = module;
  }

  @Override
  public OutboundContract.View get() {
    // A module holding a null View makes every get() throw a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideOutboundView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OutboundContract.View> create(OutboundModule module) {
    return new OutboundModule_ProvideOutboundViewFactory(module);
  }
}
