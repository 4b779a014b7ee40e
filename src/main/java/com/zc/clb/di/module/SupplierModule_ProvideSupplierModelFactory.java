/*
 * Produces the supplier model binding. On each get it takes a SupplierModel from the provider,
 * passes it through SupplierModule.provideSupplierModel, and throws rather than return null.
 * create pairs the module with the provider once, and the static proxy calls the module method
 * with a model the caller already holds.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.SupplierContract;
import com.zc.clb.mvp.model.SupplierModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SupplierModule_ProvideSupplierModelFactory implements Factory<SupplierContract.Model> {
    private final SupplierModule module;
    /**
     * Queried on every get before the module method runs, so the module only ever receives a
     * finished SupplierModel, never the provider.
     */
    private final Provider<SupplierModel> modelProvider;

    public SupplierModule_ProvideSupplierModelFactory(SupplierModule module, Provider<SupplierModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public SupplierContract.Model get() {
        // Steps run in order: the provider's get, then the module method, then the null check,
        // which throws NullPointerException with the message below instead of returning null.
        return Preconditions.checkNotNull(
                module.provideSupplierModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SupplierContract.Model> create(SupplierModule module, Provider<SupplierModel> modelProvider) {
        return new SupplierModule_ProvideSupplierModelFactory(module, modelProvider);
    }

    /** Proxies {@link SupplierModule#provideSupplierModel(SupplierModel)}. */
    public static SupplierContract.Model proxyProvideSupplierModel(SupplierModule instance, SupplierModel model) {
        // Skips the null check that get performs, so a null model argument comes straight back.
        return instance.provideSupplierModel(model);
    }
}
