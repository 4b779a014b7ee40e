/*
 * Wraps the View held by a MallProductDetailModule in a Dagger Factory, re-reading it from the
 * module on each get().
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.MallProductDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() returns the View held by the module; nothing is created here.
 */
public final class MallProductDetailModule_ProvideMallProductDetailViewFactory implements Factory<MallProductDetailContract.View> {
  private final MallProductDetailModule module;

  public MallProductDetailModule_ProvideMallProductDetailViewFactory(MallProductDetailModule module) {
    this.module = module;
  }

  @Override
  public MallProductDetailContract.View get() {
    // Throws NullPointerException carrying this message when the module holds a null view.
    return Preconditions.checkNotNull(
        module.provideMallProductDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Plain static alias for the constructor, with no argument checks.
   */
  public static Factory<MallProductDetailContract.View> create(MallProductDetailModule module) {
    return new MallProductDetailModule_ProvideMallProductDetailViewFactory(module);
  }
}
