/*
 * Dagger factory for InventoryPDModel. The three providers are captured once in create(), and each
 * get() pulls a value from every provider and builds a new model.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryPDModel_Factory implements Factory<InventoryPDModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public InventoryPDModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * No instance is kept between calls; each get() returns a different InventoryPDModel built
     * from whatever the providers return at that moment.
     */
    @Override
    public InventoryPDModel get() {
        InventoryPDModel instance = new InventoryPDModel(repositoryManagerProvider.get(),gsonProvider.get(), applicationProvider.get());
        return instance;
    }

    public static Factory<InventoryPDModel> create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new InventoryPDModel_Factory(repositoryManagerProvider, gsonProvider,applicationProvider);
    }
}
