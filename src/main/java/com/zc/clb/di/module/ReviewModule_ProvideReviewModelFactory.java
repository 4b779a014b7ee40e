/*
 * Supplies ReviewContract.Model. Each get() takes a ReviewModel from modelProvider, hands it to
 * ReviewModule.provideReviewModel, and throws if the result is null. The create method builds the
 * factory. The proxy method invokes the module method directly.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.ReviewContract;
import com.zc.clb.mvp.model.ReviewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewModule_ProvideReviewModelFactory implements Factory<ReviewContract.Model> {
  /**
   * Module whose provideReviewModel method runs on every get().
   */
  private final ReviewModule module;

  private final Provider<ReviewModel> modelProvider;

  public ReviewModule_ProvideReviewModelFactory(ReviewModule module,
      Provider<ReviewModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ReviewContract.Model get() {
    // No caching happens here, so each get() calls the provider and the module again. A null
    // result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideReviewModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReviewContract.Model> create(ReviewModule module,
      Provider<ReviewModel> modelProvider) {
    return new ReviewModule_ProvideReviewModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link ReviewModule#provideReviewModel(ReviewModel)}.
   */
  public static ReviewContract.Model proxyProvideReviewModel(ReviewModule instance,
      ReviewModel model) {
    // Returns the module's value with no null check.
    return instance.provideReviewModel(model);
  }
}
