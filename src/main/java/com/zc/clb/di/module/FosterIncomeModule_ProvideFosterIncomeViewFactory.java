/*
 * Dagger Factory over FosterIncomeModule's View binding. It has no state beyond the module whose
 * stored View it returns.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.FosterIncomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() returns the View held by the module; nothing is created here.
 */
public final class FosterIncomeModule_ProvideFosterIncomeViewFactory implements Factory<FosterIncomeContract.View> {
  private final FosterIncomeModule module;

  public FosterIncomeModule_ProvideFosterIncomeViewFactory(FosterIncomeModule module) {
    this.module = module;
  }

  @Override
  public FosterIncomeContract.View get() {
    // If the module holds a null View, this check throws NullPointerException instead of passing
    // null on.
    return Preconditions.checkNotNull(
        module.provideFosterIncomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FosterIncomeContract.View> create(FosterIncomeModule module) {
    return new FosterIncomeModule_ProvideFosterIncomeViewFactory(module);
  }
}
