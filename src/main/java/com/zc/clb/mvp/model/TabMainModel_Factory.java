/*
 * Dagger factory that builds a TabMainModel from a repository manager, a Gson and the Application,
 * and asks each provider for its value on every get() call.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabMainModel_Factory implements Factory<TabMainModel> {
	/**
	 * Keeps the providers rather than their values, so each construction reads them afresh.
	 */
	private final Provider<IRepositoryManager> repositoryManagerProvider;
	private final Provider<Gson> gsonProvider;
	private final Provider<Application> applicationProvider;

	public TabMainModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
		this.gsonProvider = gsonProvider;
		this.applicationProvider = applicationProvider;
	}

	/**
	 * Returns a new TabMainModel on each call, passing the three values in constructor order.
	 */
	@Override
	public TabMainModel get() {
		return new TabMainModel(
				repositoryManagerProvider.get(),
				gsonProvider.get(),
				applicationProvider.get());
	}

	/**
	 * Static helper that returns the same result as calling the constructor with these three
	 * providers.
	 */
	public static Factory<TabMainModel> create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
		return new TabMainModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
	}

}
