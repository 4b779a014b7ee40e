/*
 * Presents the View stored in a MallProductActivityModule as a Dagger Factory; each get() reads it
 * back from the module.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.MallProductActivityContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() returns the View held by the module; nothing is created here.
 */
public final class MallProductActivityModule_ProvideMallProductActivityViewFactory implements Factory<MallProductActivityContract.View> {
  private final MallProductActivityModule module;

  public MallProductActivityModule_ProvideMallProductActivityViewFactory(MallProductActivityModule module) {
    this.module = module;
  }

  @Override
  public MallProductActivityContract.View get() {
    // If the module was built with a null view, this throws NullPointerException with this message
    // rather than returning null.
    return Preconditions.checkNotNull(
        module.provideMallProductActivityView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; neither checks module.
   */
  public static Factory<MallProductActivityContract.View> create(MallProductActivityModule module) {
    return new MallProductActivityModule_ProvideMallProductActivityViewFactory(module);
  }
}
