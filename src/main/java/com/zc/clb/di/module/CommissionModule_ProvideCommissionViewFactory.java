/*
 * Exposes the View held by CommissionModule. get() throws NullPointerException if that view is
 * null, and the static proxy returns it without checking.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.CommissionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommissionModule_ProvideCommissionViewFactory implements Factory<CommissionContract.View> {
    private final CommissionModule module;

    public CommissionModule_ProvideCommissionViewFactory(CommissionModule module) {
        this.module = module;
    }

    /**
     * The module only returns its stored view field, so this throws exactly when the module was
     * built with a null view.
     */
    @Override
    public CommissionContract.View get() {
        return Preconditions.checkNotNull(
                module.provideCommissionView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CommissionContract.View> create(
            CommissionModule module) {
        return new CommissionModule_ProvideCommissionViewFactory(module);
    }

    public static CommissionContract.View proxyProvideCommissionView(
            CommissionModule instance) {
        return instance.provideCommissionView();
    }
}
