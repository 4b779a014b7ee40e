/*
 * Presents the View held by a MyOrderDetailModule as a Dagger Factory, reading it from the module
 * on every get().
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.MyOrderDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() returns the View held by the module; nothing is created here.
 */
public final class MyOrderDetailModule_ProvideMyOrderDetailViewFactory implements Factory<MyOrderDetailContract.View> {
  private final MyOrderDetailModule module;

  public MyOrderDetailModule_ProvideMyOrderDetailViewFactory(MyOrderDetailModule module) {
    this.module = module;
  }

  @Override
  public MyOrderDetailContract.View get() {
    // If the module was built with a null view this throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideMyOrderDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; the module is not checked.
   */
  public static Factory<MyOrderDetailContract.View> create(MyOrderDetailModule module) {
    return new MyOrderDetailModule_ProvideMyOrderDetailViewFactory(module);
  }
}
