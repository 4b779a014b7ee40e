/*
 * Dagger factory that binds OutStorageContract.View to the View stored in OutStorageModule when it
 * was constructed.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.OutStorageContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() returns the View held by the module; nothing is created here.
 */
public final class OutStorageModule_ProvideOutStorageViewFactory implements Factory<OutStorageContract.View> {
  private final OutStorageModule module;

  public OutStorageModule_ProvideOutStorageViewFactory(OutStorageModule module) {
    this.module = module;
  }

  @Override
  public OutStorageContract.View get() {
    // A null View in the module makes this throw a NullPointerException with the message below on
    // each call.
    return Preconditions.checkNotNull(
        module.provideOutStorageView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OutStorageContract.View> create(OutStorageModule module) {
    return new OutStorageModule_ProvideOutStorageViewFactory(module);
  }
}
