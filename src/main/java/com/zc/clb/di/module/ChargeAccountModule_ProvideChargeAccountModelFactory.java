/*
 * Supplies ChargeAccountContract.Model by taking a ChargeAccountModel from modelProvider and
 * passing it to ChargeAccountModule.provideChargeAccountModel, which returns it unchanged. get()
 * rejects a null result, and the static proxy calls the module with a caller-supplied model and
 * skips both the provider and the check.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.ChargeAccountContract;
import com.zc.clb.mvp.model.ChargeAccountModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChargeAccountModule_ProvideChargeAccountModelFactory implements Factory<ChargeAccountContract.Model> {
    private final ChargeAccountModule module;
    /**
     * Queried once per get() call, and its model becomes the result because the module returns its
     * argument.
     */
    private final Provider<ChargeAccountModel> modelProvider;

    public ChargeAccountModule_ProvideChargeAccountModelFactory(
            ChargeAccountModule module, Provider<ChargeAccountModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    /**
     * The provider is called before the module. A null from the module throws NullPointerException
     * with the message below.
     */
    @Override
    public ChargeAccountContract.Model get() {
        return Preconditions.checkNotNull(
                module.provideChargeAccountModel(modelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChargeAccountContract.Model> create(
            ChargeAccountModule module, Provider<ChargeAccountModel> modelProvider) {
        return new ChargeAccountModule_ProvideChargeAccountModelFactory(module, modelProvider);
    }

    /**
     * No null check is applied here, so a null model argument is returned as null.
     */
    public static ChargeAccountContract.Model proxyProvideChargeAccountModel(
            ChargeAccountModule instance, ChargeAccountModel model) {
        return instance.provideChargeAccountModel(model);
    }
}
