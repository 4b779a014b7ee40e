/*
 * Adapts CouponModule's model binding to Dagger's Factory interface so a component can ask for a
 * CouponContract.Model. The factory keeps no instance of its own, so every get() asks
 * modelProvider again and forwards that result through the module.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.CouponContract;
import com.zc.clb.mvp.model.CouponModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes a model from modelProvider and passes it through the module's provide method.
 */
public final class CouponModule_ProvideCouponModelFactory implements Factory<CouponContract.Model> {
  private final CouponModule module;

  private final Provider<CouponModel> modelProvider;

  public CouponModule_ProvideCouponModelFactory(CouponModule module, Provider<CouponModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CouponContract.Model get() {
    // Throws NullPointerException with this message if the module returns null. Because
    // provideCouponModel hands back its argument unchanged, that happens only when modelProvider
    // yields null.
    return Preconditions.checkNotNull(
        module.provideCouponModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponContract.Model> create(CouponModule module, Provider<CouponModel> modelProvider) {
    return new CouponModule_ProvideCouponModelFactory(module, modelProvider);
  }
}
