/*
 * Produces CardConsumptionContract.Model by asking a provider for a CardConsumptionModel and
 * passing it to CardConsumptionModule.provideCardConsumptionModel, which returns it unchanged.
 * get() adds a null check on that result, and the static proxy performs the same call without the
 * provider or the check.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.CardConsumptionContract;
import com.zc.clb.mvp.model.CardConsumptionModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardConsumptionModule_ProvideCardConsumptionModelFactory
        implements Factory<CardConsumptionContract.Model> {
    private final CardConsumptionModule module;
    /**
     * Queried on every get() call, so whether callers share one model depends on how this provider
     * was built.
     */
    private final Provider<CardConsumptionModel> modelProvider;

    public CardConsumptionModule_ProvideCardConsumptionModelFactory(
            CardConsumptionModule module, Provider<CardConsumptionModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * The order is the provider first, then the module. A null from the module throws
     * NullPointerException with the message below.
     */
    @Override
    public CardConsumptionContract.Model get() {
        return Preconditions.checkNotNull(
                module.provideCardConsumptionModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CardConsumptionContract.Model> create(
            CardConsumptionModule module, Provider<CardConsumptionModel> modelProvider) {
        return new CardConsumptionModule_ProvideCardConsumptionModelFactory(module, modelProvider);
    }

    /**
     * Without the provider, the caller supplies the model, and because the module returns its
     * argument as is, passing null gives null back.
     */
    public static CardConsumptionContract.Model proxyProvideCardConsumptionModel(
            CardConsumptionModule instance, CardConsumptionModel model) {
        return instance.provideCardConsumptionModel(model);
    }
}
