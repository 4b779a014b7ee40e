/*
 * Produces the transfers model binding. Each get pulls a TransfersModel from the provider, hands
 * it to TransfersModule.provideTransfersModel, and throws rather than return null. create wires
 * the module and provider together once, and the static proxy calls the module method with a model
 * the caller already has.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.TransfersContract;
import com.zc.clb.mvp.model.TransfersModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransfersModule_ProvideTransfersModelFactory implements Factory<TransfersContract.Model> {
    private final TransfersModule module;
    /**
     * Asked on every get before the module method runs, so the module only receives a finished
     * TransfersModel and never the provider.
     */
    private final Provider<TransfersModel> modelProvider;

    public TransfersModule_ProvideTransfersModelFactory(TransfersModule module, Provider<TransfersModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public TransfersContract.Model get() {
        // The provider's get runs first, then the module method, then the null check; a null
        // result throws NullPointerException with the message below instead of reaching the
        // caller.
        return Preconditions.checkNotNull(
                module.provideTransfersModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TransfersContract.Model> create(TransfersModule module, Provider<TransfersModel> modelProvider) {
        return new TransfersModule_ProvideTransfersModelFactory(module, modelProvider);
    }

    /** Proxies {@link TransfersModule#provideTransfersModel(TransfersModel)}. */
    public static TransfersContract.Model proxyProvideTransfersModel(TransfersModule instance, TransfersModel model) {
        // This path has no null check, so a null model argument is returned unchanged.
        return instance.provideTransfersModel(model);
    }
}
