/*
 * Provides CommissionContract.Model by asking modelProvider for a CommissionModel and passing it
 * through CommissionModule.provideCommissionModel, which returns it unchanged. get() adds a null
 * check on that result, and the static proxy makes the same call with a model supplied by the
 * caller.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.CommissionContract;
import com.zc.clb.mvp.model.CommissionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommissionModule_ProvideCommissionModelFactory implements Factory<CommissionContract.Model> {
    private final CommissionModule module;
    private final Provider<CommissionModel> modelProvider;

    public CommissionModule_ProvideCommissionModelFactory(
            CommissionModule module, Provider<CommissionModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * The provider is asked first and the module second. A null result throws NullPointerException
     * with this message instead of being returned.
     */
    @Override
    public CommissionContract.Model get() {
        return Preconditions.checkNotNull(
                module.provideCommissionModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CommissionContract.Model> create(
            CommissionModule module, Provider<CommissionModel> modelProvider) {
        return new CommissionModule_ProvideCommissionModelFactory(module, modelProvider);
    }

    /**
     * Skips the provider and the null check, so the model passed in is exactly what comes back.
     */
    public static CommissionContract.Model proxyProvideCommissionModel(
            CommissionModule instance, CommissionModel model) {
        return instance.provideCommissionModel(model);
    }
}
