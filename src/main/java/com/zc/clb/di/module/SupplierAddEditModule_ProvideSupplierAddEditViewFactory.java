/*
 * Hands Dagger the add/edit supplier view by calling SupplierAddEditModule and rejecting a null
 * result. The injector calls create once with the module instance, then calls get whenever the
 * view is needed.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.SupplierAddEditContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupplierAddEditModule_ProvideSupplierAddEditViewFactory
        implements Factory<SupplierAddEditContract.View> {
    /**
     * The one module instance whose provideSupplierAddEditView call supplies every view this
     * factory returns.
     */
    private final SupplierAddEditModule module;

    public SupplierAddEditModule_ProvideSupplierAddEditViewFactory(SupplierAddEditModule module) {
        this.module = module;
    }

    @Override
    public SupplierAddEditContract.View get() {
        // Calls the module on every get, so this factory does no caching of its own; a null from
        // the module throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideSupplierAddEditView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SupplierAddEditContract.View> create(SupplierAddEditModule module) {
        return new SupplierAddEditModule_ProvideSupplierAddEditViewFactory(module);
    }

    /** Proxies {@link SupplierAddEditModule#provideSupplierAddEditView()}. */
    public static SupplierAddEditContract.View proxyProvideSupplierAddEditView(SupplierAddEditModule instance) {
        // Unlike get, no null check here: a null from the module is returned as is.
        return instance.provideSupplierAddEditView();
    }
}
