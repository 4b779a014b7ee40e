/*
 * Dagger factory that binds OverdraftContract.View to the View given to OverdraftModule at
 * construction.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.OverdraftContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() returns the View held by the module; nothing is created here.
 */
public final class OverdraftModule_ProvideOverdraftViewFactory implements Factory<OverdraftContract.View> {
  private final OverdraftModule module;

  public OverdraftModule_ProvideOverdraftViewFactory(OverdraftModule module) {
    this.module = module;
  }

  @Override
  public OverdraftContract.View get() {
    // If the module's View is null, this throws a NullPointerException with the message below each
    // time get() runs.
    return Preconditions.checkNotNull(
        module.provideOverdraftView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OverdraftContract.View> create(OverdraftModule module) {
    return new OverdraftModule_ProvideOverdraftViewFactory(module);
  }
}
