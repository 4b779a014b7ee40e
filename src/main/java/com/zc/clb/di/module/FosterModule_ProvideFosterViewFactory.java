/*
 * Presents FosterModule's stored View through Dagger's Factory interface, reading it from the
 * module on each get().
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.FosterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() returns the View held by the module; nothing is created here.
 */
public final class FosterModule_ProvideFosterViewFactory implements Factory<FosterContract.View> {
  private final FosterModule module;

  public FosterModule_ProvideFosterViewFactory(FosterModule module) {
    this.module = module;
  }

  @Override
  public FosterContract.View get() {
    // A FosterModule constructed with a null View makes this throw NullPointerException.
    return Preconditions.checkNotNull(
        module.provideFosterView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FosterContract.View> create(FosterModule module) {
    return new FosterModule_ProvideFosterViewFactory(module);
  }
}
