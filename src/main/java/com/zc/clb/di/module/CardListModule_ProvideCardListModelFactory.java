/*
 * Supplies a CardListContract.Model by taking a CardListModel from modelProvider and running it
 * through the module's provideCardListModel. get() rejects a null result, and the static proxy
 * makes the same module call with a model supplied by the caller.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.CardListContract;
import com.zc.clb.mvp.model.CardListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardListModule_ProvideCardListModelFactory implements Factory<CardListContract.Model> {
    private final CardListModule module;
    private final Provider<CardListModel> modelProvider;

    public CardListModule_ProvideCardListModelFactory(CardListModule module, Provider<CardListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * Calls the provider before the module, and a null answer from the module throws
     * NullPointerException with this message.
     */
    @Override
    public CardListContract.Model get() {
        return Preconditions.checkNotNull(
                module.provideCardListModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CardListContract.Model> create(
            CardListModule module, Provider<CardListModel> modelProvider) {
        return new CardListModule_ProvideCardListModelFactory(module, modelProvider);
    }

    /**
     * Bypasses the provider and the null check, so the module's return value comes back as is.
     */
    public static CardListContract.Model proxyProvideCardListModel(
            CardListModule instance, CardListModel model) {
        return instance.provideCardListModel(model);
    }
}
