/*
 * Supplies HistoryConsumptionModule's View through the Dagger Factory interface. get() asks the
 * held module each time and stores nothing of its own.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.HistoryConsumptionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() returns the View held by the module; nothing is created here.
 */
public final class HistoryConsumptionModule_ProvideHistoryConsumptionViewFactory implements Factory<HistoryConsumptionContract.View> {
  private final HistoryConsumptionModule module;

  public HistoryConsumptionModule_ProvideHistoryConsumptionViewFactory(HistoryConsumptionModule module) {
    this.module = module;
  }

  @Override
  public HistoryConsumptionContract.View get() {
    // Throws NullPointerException with this message when the module's View is null, for example
    // when null was passed to the module's constructor.
    return Preconditions.checkNotNull(
        module.provideHistoryConsumptionView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation path that only calls the constructor.
   */
  public static Factory<HistoryConsumptionContract.View> create(HistoryConsumptionModule module) {
    return new HistoryConsumptionModule_ProvideHistoryConsumptionViewFactory(module);
  }
}
