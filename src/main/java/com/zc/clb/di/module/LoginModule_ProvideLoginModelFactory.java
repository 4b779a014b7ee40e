/*
 * Builds LoginContract.Model values for Dagger: each get() pulls a LoginModel from the injected
 * provider, passes it to LoginModule.provideLoginModel, which returns it unchanged, and rejects a
 * null result.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.LoginContract;
import com.zc.clb.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() takes a model from modelProvider and passes it through the module's provide method.
 */
public final class LoginModule_ProvideLoginModelFactory implements Factory<LoginContract.Model> {
  private final LoginModule module;

  private final Provider<LoginModel> modelProvider;

  public LoginModule_ProvideLoginModelFactory(LoginModule module, Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginContract.Model get() {
    // modelProvider is queried on every call, so whether callers share one LoginModel depends on
    // that provider; this class caches nothing.
    return Preconditions.checkNotNull(
        module.provideLoginModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.Model> create(LoginModule module, Provider<LoginModel> modelProvider) {
    return new LoginModule_ProvideLoginModelFactory(module, modelProvider);
  }
}
