/*
 * Gives Dagger the MallActivityListContract.View stored in a MallActivityListModule, reading it
 * from the module on each get().
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.MallActivityListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() returns the View held by the module; nothing is created here.
 */
public final class MallActivityListModule_ProvideMallActivityListViewFactory implements Factory<MallActivityListContract.View> {
  private final MallActivityListModule module;

  public MallActivityListModule_ProvideMallActivityListViewFactory(MallActivityListModule module) {
    this.module = module;
  }

  @Override
  public MallActivityListContract.View get() {
    // A null view, possible if the module was constructed with null, throws NullPointerException
    // here with this message.
    return Preconditions.checkNotNull(
        module.provideMallActivityListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equal to the constructor; no argument checks.
   */
  public static Factory<MallActivityListContract.View> create(MallActivityListModule module) {
    return new MallActivityListModule_ProvideMallActivityListViewFactory(module);
  }
}
