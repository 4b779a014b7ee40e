/*
 * Dagger factory that builds a TodayModel from three providers and asks each provider for its
 * value on every get() call.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodayModel_Factory implements Factory<TodayModel> {
	/**
	 * Keeps the providers rather than their values, so each construction reads them afresh.
	 */
	private final Provider<IRepositoryManager> repositoryManagerProvider;
	private final Provider<Gson> gsonProvider;
	private final Provider<Application> applicationProvider;

	public TodayModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
		this.gsonProvider = gsonProvider;
		this.applicationProvider = applicationProvider;
	}

	/**
	 * Returns a new TodayModel on each call; this factory holds no instance.
	 */
	@Override
	public TodayModel get() {
		return new TodayModel(
				repositoryManagerProvider.get(),
				gsonProvider.get(),
				applicationProvider.get());
	}

	/**
	 * Static helper that returns the same result as calling the constructor with these three
	 * providers.
	 */
	public static Factory<TodayModel> create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
		return new TodayModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
	}

}
