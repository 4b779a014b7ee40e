/*
 * Hands Dagger the supplier screen's view by reading it from SupplierModule and rejecting null.
 * create stores the module, and every later get asks that same module again.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.SupplierContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupplierModule_ProvideSupplierViewFactory implements Factory<SupplierContract.View> {
    private final SupplierModule module;

    public SupplierModule_ProvideSupplierViewFactory(SupplierModule module) {
        this.module = module;
    }

    @Override
    public SupplierContract.View get() {
        // A null view, such as one passed into the SupplierModule constructor, surfaces here as
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideSupplierView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SupplierContract.View> create(SupplierModule module) {
        return new SupplierModule_ProvideSupplierViewFactory(module);
    }

    /** Proxies {@link SupplierModule#provideSupplierView()}. */
    public static SupplierContract.View proxyProvideSupplierView(SupplierModule instance) {
        // Returns whatever the module holds, null included, since no check runs on this path.
        return instance.provideSupplierView();
    }
}
