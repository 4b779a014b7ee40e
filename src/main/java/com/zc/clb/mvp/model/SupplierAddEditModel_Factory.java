/*
 * Dagger factory that builds a SupplierAddEditModel from three providers and asks each provider
 * for its value on every get() call.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplierAddEditModel_Factory implements Factory<SupplierAddEditModel> {
	/**
	 * Keeps the providers rather than their values, so every construction pulls current instances.
	 */
	private final Provider<IRepositoryManager> repositoryManagerProvider;
	private final Provider<Gson> gsonProvider;
	private final Provider<Application> applicationProvider;

	public SupplierAddEditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
		this.gsonProvider = gsonProvider;
		this.applicationProvider = applicationProvider;
	}

	/**
	 * Returns a new SupplierAddEditModel on each call; this factory does not hold on to it.
	 */
	@Override
	public SupplierAddEditModel get() {
		return new SupplierAddEditModel(
				repositoryManagerProvider.get(),
				gsonProvider.get(),
				applicationProvider.get());
	}

	/**
	 * Static helper that returns the same result as calling the constructor with these three
	 * providers.
	 */
	public static Factory<SupplierAddEditModel> create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
		return new SupplierAddEditModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
	}

}
