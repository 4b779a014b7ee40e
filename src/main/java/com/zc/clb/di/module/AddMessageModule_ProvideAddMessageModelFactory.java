/*
 * Supplies the add-message Model to Dagger. Each get takes an AddMessageModel from the provider,
 * passes it through the module's provide method and refuses a null result.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.AddMessageContract;
import com.zc.clb.mvp.model.AddMessageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddMessageModule_ProvideAddMessageModelFactory
    implements Factory<AddMessageContract.Model> {
  private final AddMessageModule module;

  /**
   * Re-queried on each get, so any instance sharing comes from the provider rather than from this
   * factory.
   */
  private final Provider<AddMessageModel> modelProvider;

  public AddMessageModule_ProvideAddMessageModelFactory(
      AddMessageModule module, Provider<AddMessageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddMessageContract.Model get() {
    // Throws NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(
        module.provideAddMessageModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddMessageContract.Model> create(
      AddMessageModule module, Provider<AddMessageModel> modelProvider) {
    return new AddMessageModule_ProvideAddMessageModelFactory(module, modelProvider);
  }

  /** Proxies {@link AddMessageModule#provideAddMessageModel(AddMessageModel)}. */
  public static AddMessageContract.Model proxyProvideAddMessageModel(
      AddMessageModule instance, AddMessageModel model) {
    // Calls the module directly with a caller-chosen model; neither the provider nor a null check
    // is involved.
    return instance.provideAddMessageModel(model);
  }
}
