/*
 * Returns the CardConsumptionContract.View that CardConsumptionModule received at construction.
 * get() turns a null view into a NullPointerException, while the static proxy passes the module's
 * answer straight through.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.CardConsumptionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardConsumptionModule_ProvideCardConsumptionViewFactory
        implements Factory<CardConsumptionContract.View> {
    private final CardConsumptionModule module;

    public CardConsumptionModule_ProvideCardConsumptionViewFactory(
            CardConsumptionModule module) {
        this.module = module;
    }

    /**
     * The module simply returns its stored view field, so this throws exactly when the module was
     * constructed with a null view.
     */
    @Override
    public CardConsumptionContract.View get() {
        return Preconditions.checkNotNull(
                module.provideCardConsumptionView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CardConsumptionContract.View> create(
            CardConsumptionModule module) {
        return new CardConsumptionModule_ProvideCardConsumptionViewFactory(module);
    }

    public static CardConsumptionContract.View proxyProvideCardConsumptionView(
            CardConsumptionModule instance) {
        return instance.provideCardConsumptionView();
    }
}
