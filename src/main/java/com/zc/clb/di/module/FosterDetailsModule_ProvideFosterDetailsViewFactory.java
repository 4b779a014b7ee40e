/*
 * Serves FosterDetailsModule's View through the Dagger Factory interface. get() consults the
 * stored module on every call.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.FosterDetailsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() returns the View held by the module; nothing is created here.
 */
public final class FosterDetailsModule_ProvideFosterDetailsViewFactory implements Factory<FosterDetailsContract.View> {
  private final FosterDetailsModule module;

  public FosterDetailsModule_ProvideFosterDetailsViewFactory(FosterDetailsModule module) {
    this.module = module;
  }

  @Override
  public FosterDetailsContract.View get() {
    // Rejects a null View with a NullPointerException, for example when the module was built with
    // null.
    return Preconditions.checkNotNull(
        module.provideFosterDetailsView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static Factory<FosterDetailsContract.View> create(FosterDetailsModule module) {
    return new FosterDetailsModule_ProvideFosterDetailsViewFactory(module);
  }
}
