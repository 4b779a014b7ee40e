/*
 * Produces the tab main model binding. get pulls a TabMainModel from the provider, passes it to
 * TabMainModule.provideTabMainModel, and throws if the result is null. create wires the module and
 * provider together once, and the static proxy calls the module method with a model the caller
 * supplies.
 */
package com.zc.clb.di.module;

import com.zc.clb.mvp.contract.TabMainContract;
import com.zc.clb.mvp.model.TabMainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabMainModule_ProvideTabMainModelFactory implements Factory<TabMainContract.Model> {
    private final TabMainModule module;
    /**
     * Read on every get before the module method runs, so the module only ever receives a finished
     * TabMainModel.
     */
    private final Provider<TabMainModel> modelProvider;

    public TabMainModule_ProvideTabMainModelFactory(TabMainModule module, Provider<TabMainModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public TabMainContract.Model get() {
        // Order is the provider's get, then the module method, then the null check; a null result
        // becomes NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideTabMainModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TabMainContract.Model> create(TabMainModule module, Provider<TabMainModel> modelProvider) {
        return new TabMainModule_ProvideTabMainModelFactory(module, modelProvider);
    }

    /** Proxies {@link TabMainModule#provideTabMainModel(TabMainModel)}. */
    public static TabMainContract.Model proxyProvideTabMainModel(TabMainModule instance, TabMainModel model) {
        // No null check on this path, so a null model argument is returned unchanged.
        return instance.provideTabMainModel(model);
    }
}
