/*
 * Dagger factory for LoginModel. It keeps the three providers passed to create(), and each get()
 * pulls from all of them to build a fresh model.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModel_Factory implements Factory<LoginModel> {

    private final Provider<IRepositoryManager> repositoryManagerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Application> applicationProvider;

    public LoginModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    /**
     * Each call constructs a new LoginModel, so this factory keeps no shared instance.
     */
    @Override
    public LoginModel get() {
        LoginModel instance = new LoginModel(repositoryManagerProvider.get(),gsonProvider.get(), applicationProvider.get());
        return instance;
    }

    public static Factory<LoginModel> create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new LoginModel_Factory(repositoryManagerProvider, gsonProvider,applicationProvider);
    }
}
