/*
 * Supplies RegisterContract.Model. Each get() pulls a RegisterModel from modelProvider, passes it
 * to RegisterModule.provideRegisterModel, and rejects a null result. The create method wires a
 * module and provider into a factory. The proxy method calls the module method directly.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.RegisterContract;
import com.zc.clb.mvp.model.RegisterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterModule_ProvideRegisterModelFactory implements Factory<RegisterContract.Model> {
  /**
   * Module whose provideRegisterModel method runs on every get().
   */
  private final RegisterModule module;

  private final Provider<RegisterModel> modelProvider;

  public RegisterModule_ProvideRegisterModelFactory(RegisterModule module,
      Provider<RegisterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RegisterContract.Model get() {
    // This factory keeps no instance, so the provider and the module are asked again each time. A
    // null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideRegisterModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.Model> create(RegisterModule module,
      Provider<RegisterModel> modelProvider) {
    return new RegisterModule_ProvideRegisterModelFactory(module, modelProvider);
  }

  /**
   * Proxies {@link RegisterModule#provideRegisterModel(RegisterModel)}.
   */
  public static RegisterContract.Model proxyProvideRegisterModel(RegisterModule instance,
      RegisterModel model) {
    // Returns the module's result without the null check.
    return instance.provideRegisterModel(model);
  }
}
