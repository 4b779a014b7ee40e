/*
 * Wraps an InventoryPDModule as a Dagger Factory, forwarding each get() to the module's view
 * provider and rejecting null.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.InventoryPDContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() returns the View held by the module; nothing is created here.
 */
public final class InventoryPDModule_ProvideInventoryPDViewFactory implements Factory<InventoryPDContract.View> {
  private final InventoryPDModule module;

  public InventoryPDModule_ProvideInventoryPDViewFactory(InventoryPDModule module) {
    this.module = module;
  }

  @Override
  public InventoryPDContract.View get() {
    // If the module holds a null View, this throws NullPointerException with the message below
    // instead of returning it.
    return Preconditions.checkNotNull(
        module.provideInventoryPDView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InventoryPDContract.View> create(InventoryPDModule module) {
    return new InventoryPDModule_ProvideInventoryPDViewFactory(module);
  }
}
