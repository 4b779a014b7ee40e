/*
 * Produces the today model binding. Each get takes a TodayModel from the provider, runs it through
 * TodayModule.provideTodayModel, and throws instead of returning null. create pairs the module and
 * provider once, and the static proxy calls the module method with a model the caller already
 * holds.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.TodayContract;
import com.zc.clb.mvp.model.TodayModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TodayModule_ProvideTodayModelFactory implements Factory<TodayContract.Model> {
    private final TodayModule module;
    /**
     * Queried on every get before the module method, so the module only sees a finished
     * TodayModel.
     */
    private final Provider<TodayModel> modelProvider;

    public TodayModule_ProvideTodayModelFactory(TodayModule module, Provider<TodayModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public TodayContract.Model get() {
        // The provider's get runs first, then the module method, then the null check, which throws
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideTodayModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TodayContract.Model> create(TodayModule module, Provider<TodayModel> modelProvider) {
        return new TodayModule_ProvideTodayModelFactory(module, modelProvider);
    }

    /** Proxies {@link TodayModule#provideTodayModel(TodayModel)}. */
    public static TodayContract.Model proxyProvideTodayModel(TodayModule instance, TodayModel model) {
        // Skips the null check done in get, so a null model argument comes straight back.
        return instance.provideTodayModel(model);
    }
}
