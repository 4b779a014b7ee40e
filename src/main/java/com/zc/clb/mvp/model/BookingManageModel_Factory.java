/*
 * Dagger factory that builds BookingManageModel from three providers. Each call to get asks every
 * provider again and constructs a new model. Nothing is cached here, so keeping one instance per
 * scope depends on whatever wraps this factory.
 */
package com.zc.clb.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingManageModel_Factory implements Factory<BookingManageModel> {
	private final Provider<IRepositoryManager> repositoryManagerProvider;
	private final Provider<Gson> gsonProvider;
	private final Provider<Application> applicationProvider;

	public BookingManageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
		this.repositoryManagerProvider = repositoryManagerProvider;
		this.gsonProvider = gsonProvider;
		this.applicationProvider = applicationProvider;
	}


	@Override
	public BookingManageModel get() {
		// Arguments are supplied in constructor order: repository manager, Gson, Application.
		return new BookingManageModel(repositoryManagerProvider.get(),
				gsonProvider.get(), applicationProvider.get());
	}

	/**
	 * Static way to obtain the factory. It stores the providers and calls none of them until get
	 * is invoked.
	 */
	public static Factory<BookingManageModel> create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
		return new BookingManageModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
	}
}
