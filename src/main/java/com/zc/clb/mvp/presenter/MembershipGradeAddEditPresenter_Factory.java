/*
 * Creates MembershipGradeAddEditPresenter objects for Dagger from six stored Providers. Nothing is
 * resolved at construction. Each get() queries every provider once and calls the presenter
 * constructor with the results, so repeated get() calls yield distinct presenters. create() simply
 * forwards its arguments to the constructor.
 */
package com.zc.clb.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.zc.clb.mvp.contract.MembershipGradeAddEditContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MembershipGradeAddEditPresenter_Factory implements Factory<MembershipGradeAddEditPresenter> {
    private final Provider<MembershipGradeAddEditContract.Model> modelProvider;

    private final Provider<MembershipGradeAddEditContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public MembershipGradeAddEditPresenter_Factory(
            Provider<MembershipGradeAddEditContract.Model> modelProvider,
            Provider<MembershipGradeAddEditContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // The fields are final and set only here, so the factory's wiring cannot change after
        // construction.
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public MembershipGradeAddEditPresenter get() {
        // Argument order follows the presenter's constructor: model, view, error handler,
        // application, image loader, app manager.
        return new MembershipGradeAddEditPresenter(
                modelProvider.get(),
                rootViewProvider.get(),
                handlerProvider.get(),
                applicationProvider.get(),
                imageLoaderProvider.get(),
                appManagerProvider.get());
    }

    public static Factory<MembershipGradeAddEditPresenter> create(
            Provider<MembershipGradeAddEditContract.Model> modelProvider,
            Provider<MembershipGradeAddEditContract.View> rootViewProvider,
            Provider<RxErrorHandler> handlerProvider,
            Provider<Application> applicationProvider,
            Provider<ImageLoader> imageLoaderProvider,
            Provider<AppManager> appManagerProvider) {
        // Returns the factory typed as Factory, so callers never see the concrete class.
        return new MembershipGradeAddEditPresenter_Factory(
                modelProvider,
                rootViewProvider,
                handlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }
}
