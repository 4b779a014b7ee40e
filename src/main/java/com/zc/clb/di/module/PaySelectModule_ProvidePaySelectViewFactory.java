/*
 * Dagger factory that binds PaySelectContract.View to the View PaySelectModule holds from its
 * constructor.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.PaySelectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() returns the View held by the module; nothing is created here.
 */
public final class PaySelectModule_ProvidePaySelectViewFactory implements Factory<PaySelectContract.View> {
  private final PaySelectModule module;

  public PaySelectModule_ProvidePaySelectViewFactory(PaySelectModule module) {
    this.module = module;
  }

  @Override
  public PaySelectContract.View get() {
    // A module created with a null View makes every get() throw a NullPointerException carrying
    // the message below.
    return Preconditions.checkNotNull(
        module.providePaySelectView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaySelectContract.View> create(PaySelectModule module) {
    return new PaySelectModule_ProvidePaySelectViewFactory(module);
  }
}
