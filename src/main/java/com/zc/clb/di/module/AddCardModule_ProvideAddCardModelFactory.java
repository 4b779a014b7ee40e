/*
 * Produces the add-card Model for Dagger. It takes an AddCardModel from the provider and passes it
 * through AddCardModule's provide method. A null result is refused.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.AddCardContract;
import com.zc.clb.mvp.model.AddCardModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddCardModule_ProvideAddCardModelFactory
    implements Factory<AddCardContract.Model> {
  private final AddCardModule module;

  /**
   * Read afresh on each get; any reuse of one model instance depends on how this provider was
   * built.
   */
  private final Provider<AddCardModel> modelProvider;

  public AddCardModule_ProvideAddCardModelFactory(
      AddCardModule module, Provider<AddCardModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddCardContract.Model get() {
    // Throws NullPointerException carrying this message when the module returns null.
    return Preconditions.checkNotNull(
        module.provideAddCardModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddCardContract.Model> create(
      AddCardModule module, Provider<AddCardModel> modelProvider) {
    return new AddCardModule_ProvideAddCardModelFactory(module, modelProvider);
  }

  /** Proxies {@link AddCardModule#provideAddCardModel(AddCardModel)}. */
  public static AddCardContract.Model proxyProvideAddCardModel(
      AddCardModule instance, AddCardModel model) {
    // Direct route with an explicit model and no null check, for callers that bypass the provider.
    return instance.provideAddCardModel(model);
  }
}
