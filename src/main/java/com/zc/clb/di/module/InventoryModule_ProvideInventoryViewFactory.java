/*
 * Wraps InventoryModule's View binding as a Dagger Factory. get() reads the View from the module
 * on every call.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.InventoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() returns the View held by the module; nothing is created here.
 */
public final class InventoryModule_ProvideInventoryViewFactory implements Factory<InventoryContract.View> {
  private final InventoryModule module;

  public InventoryModule_ProvideInventoryViewFactory(InventoryModule module) {
    this.module = module;
  }

  @Override
  public InventoryContract.View get() {
    // Throws NullPointerException with this message when InventoryModule was built with a null
    // View.
    return Preconditions.checkNotNull(
        module.provideInventoryView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Convenience equivalent to calling the constructor.
   */
  public static Factory<InventoryContract.View> create(InventoryModule module) {
    return new InventoryModule_ProvideInventoryViewFactory(module);
  }
}
