/*
 * Dagger factory that binds MyOrderContract.View to whatever MyOrderModule.provideMyOrderView
 * returns, checking for null on every call.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.MyOrderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() returns the View held by the module; nothing is created here.
 */
public final class MyOrderModule_ProvideMyOrderViewFactory implements Factory<MyOrderContract.View> {
  private final MyOrderModule module;

  public MyOrderModule_ProvideMyOrderViewFactory(MyOrderModule module) {
    this.module = module;
  }

  @Override
  public MyOrderContract.View get() {
    // If provideMyOrderView returns null, checkNotNull throws a NullPointerException with this
    // message, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.provideMyOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyOrderContract.View> create(MyOrderModule module) {
    return new MyOrderModule_ProvideMyOrderViewFactory(module);
  }
}
