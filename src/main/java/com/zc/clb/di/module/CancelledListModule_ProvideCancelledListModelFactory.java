/*
 * Supplies a CancelledListContract.Model on request by taking a CancelledListModel from its
 * provider and passing it through the module's provideCancelledListModel. get() is the path used
 * at runtime and rejects a null result. create() builds the factory, and the static proxy calls
 * the module method directly with a model already in hand.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.CancelledListContract;
import com.zc.clb.mvp.model.CancelledListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CancelledListModule_ProvideCancelledListModelFactory implements Factory<CancelledListContract.Model> {
    private final CancelledListModule module;
    private final Provider<CancelledListModel> modelProvider;

    public CancelledListModule_ProvideCancelledListModelFactory(CancelledListModule module,
            Provider<CancelledListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * Each call asks modelProvider for a model first and only then calls the module. If the module
     * answers null, Preconditions throws NullPointerException with this message instead of
     * returning it.
     */
    @Override
    public CancelledListContract.Model get() {
        return Preconditions.checkNotNull(
                module.provideCancelledListModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CancelledListContract.Model> create(
            CancelledListModule module, Provider<CancelledListModel> modelProvider) {
        return new CancelledListModule_ProvideCancelledListModelFactory(module, modelProvider);
    }

    /**
     * Unlike get(), this skips both the provider and the null check, so it returns whatever the
     * module method returns.
     */
    public static CancelledListContract.Model proxyProvideCancelledListModel(
            CancelledListModule instance, CancelledListModel model) {
        return instance.provideCancelledListModel(model);
    }
}
