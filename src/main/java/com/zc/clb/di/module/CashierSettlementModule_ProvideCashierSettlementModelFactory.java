/*
 * Produces CashierSettlementContract.Model by taking a CashierSettlementModel from modelProvider
 * and passing it to CashierSettlementModule.provideCashierSettlementModel, which returns its
 * argument. get() rejects a null result, create() builds the factory from a module and a provider,
 * and the static proxy calls the module directly.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.CashierSettlementContract;
import com.zc.clb.mvp.model.CashierSettlementModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CashierSettlementModule_ProvideCashierSettlementModelFactory
        implements Factory<CashierSettlementContract.Model> {
    private final CashierSettlementModule module;
    /**
     * Queried on every get() call, so whether one model instance is shared depends on how this
     * provider was built.
     */
    private final Provider<CashierSettlementModel> modelProvider;

    public CashierSettlementModule_ProvideCashierSettlementModelFactory(
            CashierSettlementModule module, Provider<CashierSettlementModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * The provider is called first and the module second. A null result throws
     * NullPointerException carrying the message below.
     */
    @Override
    public CashierSettlementContract.Model get() {
        return Preconditions.checkNotNull(
                module.provideCashierSettlementModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CashierSettlementContract.Model> create(
            CashierSettlementModule module, Provider<CashierSettlementModel> modelProvider) {
        return new CashierSettlementModule_ProvideCashierSettlementModelFactory(module, modelProvider);
    }

    /**
     * The caller supplies the model, so neither the provider nor the null check is involved, and a
     * null argument comes back as null.
     */
    public static CashierSettlementContract.Model proxyProvideCashierSettlementModel(
            CashierSettlementModule instance, CashierSettlementModel model) {
        return instance.provideCashierSettlementModel(model);
    }
}
