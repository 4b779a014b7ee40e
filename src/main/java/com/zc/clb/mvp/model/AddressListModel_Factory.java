/*
 * Dagger factory that builds AddressListModel from three providers. Each call to get asks every
 * provider again and constructs a new model. No instance is cached here, so scoping depends on
 * whatever wraps this factory.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressListModel_Factory implements Factory<AddressListModel> {
	private final Provider<IRepositoryManager> repositoryManagerProvider;
	private final Provider<Gson> gsonProvider;
	private final Provider<Application> applicationProvider;

	public AddressListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
		this.gsonProvider = gsonProvider;
		this.applicationProvider = applicationProvider;
	}


	@Override
	public AddressListModel get() {
		// Arguments are taken in constructor order: repository manager, Gson, Application.
		return new AddressListModel(repositoryManagerProvider.get(),
				gsonProvider.get(), applicationProvider.get());
	}

	/**
	 * Static way to obtain the factory. It stores the providers without calling any of them.
	 */
	public static Factory<AddressListModel> create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
		return new AddressListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
	}
}
