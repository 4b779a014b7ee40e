/*
 * Provides CashierContract.Model by asking modelProvider for a CashierModel and passing it through
 * CashierModule.provideCashierModel, which returns it unchanged. get() adds a null check, and the
 * static proxy makes the same call with a caller-supplied model and no check.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.CashierContract;
import com.zc.clb.mvp.model.CashierModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CashierModule_ProvideCashierModelFactory implements Factory<CashierContract.Model> {
    private final CashierModule module;
    private final Provider<CashierModel> modelProvider;

    public CashierModule_ProvideCashierModelFactory(CashierModule module, Provider<CashierModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * The provider is asked before the module. A null result throws NullPointerException with this
     * message instead of being returned.
     */
    @Override
    public CashierContract.Model get() {
        return Preconditions.checkNotNull(
                module.provideCashierModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CashierContract.Model> create(
            CashierModule module, Provider<CashierModel> modelProvider) {
        return new CashierModule_ProvideCashierModelFactory(module, modelProvider);
    }

    /**
     * Because the module returns its argument as is, the result here is exactly the model passed
     * in, null included.
     */
    public static CashierContract.Model proxyProvideCashierModel(
            CashierModule instance, CashierModel model) {
        return instance.provideCashierModel(model);
    }
}
