/*
 * Exposes the View stored in CashierModule. get() throws NullPointerException if that view is
 * null, while the static proxy returns it without checking.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.CashierContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CashierModule_ProvideCashierViewFactory implements Factory<CashierContract.View> {
    private final CashierModule module;

    public CashierModule_ProvideCashierViewFactory(CashierModule module) {
        this.module = module;
    }

    /**
     * The module only returns its view field, so this fails exactly when the module was
     * constructed with a null view.
     */
    @Override
    public CashierContract.View get() {
        return Preconditions.checkNotNull(
                module.provideCashierView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CashierContract.View> create(
            CashierModule module) {
        return new CashierModule_ProvideCashierViewFactory(module);
    }

    public static CashierContract.View proxyProvideCashierView(
            CashierModule instance) {
        return instance.provideCashierView();
    }
}
