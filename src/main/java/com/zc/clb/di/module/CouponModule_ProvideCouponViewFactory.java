/*
 * Wraps CouponModule's View binding in a Dagger Factory, so get() reads back the View the module
 * was constructed with.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.CouponContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() returns the View held by the module; nothing is created here.
 */
public final class CouponModule_ProvideCouponViewFactory implements Factory<CouponContract.View> {
  private final CouponModule module;

  public CouponModule_ProvideCouponViewFactory(CouponModule module) {
    this.module = module;
  }

  @Override
  public CouponContract.View get() {
    // If the module was built with a null View, every call here throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideCouponView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponContract.View> create(CouponModule module) {
    return new CouponModule_ProvideCouponViewFactory(module);
  }
}
