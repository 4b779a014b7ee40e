/*
 * Dagger factory that builds a StoreManageModel from three providers and asks each provider for
 * its value on every get() call.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreManageModel_Factory implements Factory<StoreManageModel> {
	/**
	 * Keeps the providers rather than their values, so each construction reads them afresh.
	 */
	private final Provider<IRepositoryManager> repositoryManagerProvider;
	private final Provider<Gson> gsonProvider;
	private final Provider<Application> applicationProvider;

	public StoreManageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
		this.gsonProvider = gsonProvider;
		this.applicationProvider = applicationProvider;
	}

	/**
	 * Returns a new StoreManageModel on each call; this factory itself caches no instance.
	 */
	@Override
	public StoreManageModel get() {
		return new StoreManageModel(
				repositoryManagerProvider.get(),
				gsonProvider.get(),
				applicationProvider.get());
	}

	/**
	 * Static helper that returns the same result as calling the constructor with these three
	 * providers.
	 */
	public static Factory<StoreManageModel> create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
		return new StoreManageModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
	}

}
