/*
 * Supplies ReviewContract.View by returning ReviewModule.provideReviewView() on each get(), and
 * throws if that is null. The create method builds the factory. The proxy method calls the module
 * method without the check.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.ReviewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewModule_ProvideReviewViewFactory implements Factory<ReviewContract.View> {
  private final ReviewModule module;

  public ReviewModule_ProvideReviewViewFactory(ReviewModule module) {
    this.module = module;
  }

  @Override
  public ReviewContract.View get() {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNull(module.provideReviewView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReviewContract.View> create(ReviewModule module) {
    return new ReviewModule_ProvideReviewViewFactory(module);
  }

  /**
   * Proxies {@link ReviewModule#provideReviewView()}.
   */
  public static ReviewContract.View proxyProvideReviewView(ReviewModule instance) {
    // Unlike get(), this does not reject null.
    return instance.provideReviewView();
  }
}
