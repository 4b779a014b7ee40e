package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.UserContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for MemberPrepaidPresenter. The five providers are stored here and only queried
 * when an instance is requested.
 */
public final class MemberPrepaidPresenter_Factory implements Factory<MemberPrepaidPresenter> {
    private final Provider<UserContract.Model> modelProvider;

    private final Provider<UserContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<AppManager> appManagerProvider;

    private final Provider<Application> applicationProvider;

    public MemberPrepaidPresenter_Factory(Provider<UserContract.Model> modelProvider, Provider<UserContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.appManagerProvider = appManagerProvider;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public MemberPrepaidPresenter get() {
        // A fresh presenter is built on every call. Providers are asked in constructor order:
        // model, view, error handler, app manager, application.
        return new MemberPrepaidPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), appManagerProvider.get(), applicationProvider.get());
    }

    /**
     * Static creation method that just wraps the providers. Nothing is resolved until get().
     */
    public static Factory<MemberPrepaidPresenter> create(Provider<UserContract.Model> modelProvider, Provider<UserContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<AppManager> appManagerProvider, Provider<Application> applicationProvider) {
        return new MemberPrepaidPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, appManagerProvider, applicationProvider);
    }
}
