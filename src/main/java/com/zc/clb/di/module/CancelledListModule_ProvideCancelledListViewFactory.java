/*
 * Hands out the CancelledListContract.View held by a CancelledListModule. get() asks the module on
 * every call and throws if the answer is null, while the static proxy returns the module's answer
 * unchecked.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.CancelledListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancelledListModule_ProvideCancelledListViewFactory implements Factory<CancelledListContract.View> {
    private final CancelledListModule module;

    public CancelledListModule_ProvideCancelledListViewFactory(CancelledListModule module) {
        this.module = module;
    }

    /**
     * There are no other dependencies, so the result is exactly what the module returns. A null
     * View fails here with NullPointerException.
     */
    @Override
    public CancelledListContract.View get() {
        return Preconditions.checkNotNull(
                module.provideCancelledListView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CancelledListContract.View> create(
            CancelledListModule module) {
        return new CancelledListModule_ProvideCancelledListViewFactory(module);
    }

    public static CancelledListContract.View proxyProvideCancelledListView(
            CancelledListModule instance) {
        return instance.provideCancelledListView();
    }
}
