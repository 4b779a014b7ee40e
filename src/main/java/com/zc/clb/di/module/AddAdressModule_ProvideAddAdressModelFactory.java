/*
 * Produces the add-address Model for Dagger. It draws an AddAdressModel from the provider and
 * hands it to the module's provide method. A null result is rejected instead of being returned.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.AddAdressContract;
import com.zc.clb.mvp.model.AddAdressModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddAdressModule_ProvideAddAdressModelFactory
    implements Factory<AddAdressContract.Model> {
  private final AddAdressModule module;

  /**
   * Queried again on every get call; this factory keeps no instance of its own.
   */
  private final Provider<AddAdressModel> modelProvider;

  public AddAdressModule_ProvideAddAdressModelFactory(
      AddAdressModule module, Provider<AddAdressModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddAdressContract.Model get() {
    // If the module method returns null, this throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAddAdressModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddAdressContract.Model> create(
      AddAdressModule module, Provider<AddAdressModel> modelProvider) {
    return new AddAdressModule_ProvideAddAdressModelFactory(module, modelProvider);
  }

  /** Proxies {@link AddAdressModule#provideAddAdressModel(AddAdressModel)}. */
  public static AddAdressContract.Model proxyProvideAddAdressModel(
      AddAdressModule instance, AddAdressModel model) {
    // Skips both the provider and the null check in get; the caller supplies the model and
    // receives whatever the module returns.
    return instance.provideAddAdressModel(model);
  }
}
