/*
 * Returns the CashierSettlementContract.View held by CashierSettlementModule. get() throws
 * NullPointerException when that view is null, whereas the static proxy passes it through
 * unchecked.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.CashierSettlementContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CashierSettlementModule_ProvideCashierSettlementViewFactory
        implements Factory<CashierSettlementContract.View> {
    private final CashierSettlementModule module;

    public CashierSettlementModule_ProvideCashierSettlementViewFactory(
            CashierSettlementModule module) {
        this.module = module;
    }

    /**
     * The module returns its stored view field, so this throws exactly when the module was built
     * with a null view. Every call repeats the check.
     */
    @Override
    public CashierSettlementContract.View get() {
        return Preconditions.checkNotNull(
                module.provideCashierSettlementView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CashierSettlementContract.View> create(
            CashierSettlementModule module) {
        return new CashierSettlementModule_ProvideCashierSettlementViewFactory(module);
    }

    public static CashierSettlementContract.View proxyProvideCashierSettlementView(
            CashierSettlementModule instance) {
        return instance.provideCashierSettlementView();
    }
}
