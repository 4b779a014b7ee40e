/*
 * Provides ChangePasswordContract.Model by taking a ChangePasswordModel from modelProvider and
 * passing it through ChangePasswordModule.provideChangePasswordModel, which returns it as is.
 * get() adds a null check on the result, and the static proxy does the same module call without
 * the provider or the check.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.ChangePasswordContract;
import com.zc.clb.mvp.model.ChangePasswordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangePasswordModule_ProvideChangePasswordModelFactory
        implements Factory<ChangePasswordContract.Model> {
    private final ChangePasswordModule module;
    /**
     * Asked for a model on every get() call, and that model is returned directly because the
     * module passes it through.
     */
    private final Provider<ChangePasswordModel> modelProvider;

    public ChangePasswordModule_ProvideChangePasswordModelFactory(
            ChangePasswordModule module, Provider<ChangePasswordModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * The order is the provider first, then the module. A null result throws NullPointerException
     * with this message.
     */
    @Override
    public ChangePasswordContract.Model get() {
        return Preconditions.checkNotNull(
                module.provideChangePasswordModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChangePasswordContract.Model> create(
            ChangePasswordModule module, Provider<ChangePasswordModel> modelProvider) {
        return new ChangePasswordModule_ProvideChangePasswordModelFactory(module, modelProvider);
    }

    /**
     * The caller supplies the model, so passing null returns null here instead of failing.
     */
    public static ChangePasswordContract.Model proxyProvideChangePasswordModel(
            ChangePasswordModule instance, ChangePasswordModel model) {
        return instance.provideChangePasswordModel(model);
    }
}
