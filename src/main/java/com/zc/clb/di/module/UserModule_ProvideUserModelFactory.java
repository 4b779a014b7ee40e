/*
 * Dagger factory for UserContract.Model. get() obtains a UserModel from modelProvider and hands it
 * to UserModule.provideUserModel, which returns it as is under the contract type.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.UserContract;
import com.zc.clb.mvp.model.UserModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes a model from modelProvider and passes it through the module's provide method.
 */
public final class UserModule_ProvideUserModelFactory implements Factory<UserContract.Model> {
  private final UserModule module;

  /**
   * Asked once per get(); whether the model is reused depends on this provider.
   */
  private final Provider<UserModel> modelProvider;

  public UserModule_ProvideUserModelFactory(UserModule module, Provider<UserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserContract.Model get() {
    // The module passes its argument straight back, so a null from the provider fails here with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideUserModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserContract.Model> create(UserModule module, Provider<UserModel> modelProvider) {
    return new UserModule_ProvideUserModelFactory(module, modelProvider);
  }
}
