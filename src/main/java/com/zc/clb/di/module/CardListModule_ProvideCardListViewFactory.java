/*
 * Returns whatever View the CardListModule provides. get() fails fast with NullPointerException on
 * null, and the static proxy does not check.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.CardListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CardListModule_ProvideCardListViewFactory implements Factory<CardListContract.View> {
    private final CardListModule module;

    public CardListModule_ProvideCardListViewFactory(CardListModule module) {
        this.module = module;
    }

    /**
     * The module is the only input, so the result depends entirely on provideCardListView.
     */
    @Override
    public CardListContract.View get() {
        return Preconditions.checkNotNull(
                module.provideCardListView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CardListContract.View> create(
            CardListModule module) {
        return new CardListModule_ProvideCardListViewFactory(module);
    }

    public static CardListContract.View proxyProvideCardListView(
            CardListModule instance) {
        return instance.provideCardListView();
    }
}
