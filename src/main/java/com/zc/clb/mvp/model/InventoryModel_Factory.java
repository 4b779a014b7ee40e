/*
 * Dagger factory for InventoryModel. create() stores the three providers, and each get() asks
 * every provider once and passes the values to the InventoryModel constructor.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryModel_Factory implements Factory<InventoryModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public InventoryModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Every call constructs a separate InventoryModel, so this factory does no caching of its own.
     */
    @Override
    public InventoryModel get() {
        InventoryModel instance = new InventoryModel(repositoryManagerProvider.get(),gsonProvider.get(), applicationProvider.get());
        return instance;
    }

    public static Factory<InventoryModel> create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new InventoryModel_Factory(repositoryManagerProvider, gsonProvider,applicationProvider);
    }
}
