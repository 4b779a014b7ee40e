/*
 * Assembles the object graph for MallProductDetailActivity and injects it into that activity.
 * Builder requires a MallProductDetailModule and an AppComponent, and build() enforces both before
 * creating the component. The constructor calls initialize, which wraps the AppComponent getters
 * as delegating providers and builds the model, the contract bindings and the presenter behind
 * DoubleCheck, so each is created at most once per component. inject copies the presenter into the
 * activity through its members injector.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.MallProductDetailModule;
import com.zc.clb.di.module.MallProductDetailModule_ProvideMallProductDetailModelFactory;
import com.zc.clb.di.module.MallProductDetailModule_ProvideMallProductDetailViewFactory;
import com.zc.clb.mvp.contract.MallProductDetailContract;
import com.zc.clb.mvp.model.MallProductDetailModel;
import com.zc.clb.mvp.model.MallProductDetailModel_Factory;
import com.zc.clb.mvp.presenter.MallProductDetailPresenter;
import com.zc.clb.mvp.presenter.MallProductDetailPresenter_Factory;
import com.zc.clb.mvp.ui.activity.MallProductDetailActivity;
import com.zc.clb.mvp.ui.activity.MallProductDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MallProductDetailComponent on top of AppComponent: every binding is scoped to this component, so one
 * MallProductDetailPresenter (with one MallProductDetailModel) serves the MallProductDetailActivity it injects.
 */
public final class DaggerMallProductDetailComponent implements MallProductDetailComponent {
  /**
   * These fields forward each get() straight to AppComponent via method references, so nothing is
   * cached on this side.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<MallProductDetailModel> mallProductDetailModelProvider;

  private Provider<MallProductDetailContract.Model> provideMallProductDetailModelProvider;

  private Provider<MallProductDetailContract.View> provideMallProductDetailViewProvider;

  private Provider<MallProductDetailPresenter> mallProductDetailPresenterProvider;

  private MembersInjector<MallProductDetailActivity> mallProductDetailActivityMembersInjector;

  private DaggerMallProductDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // The first get() on this provider builds MallProductDetailModel from the repository manager,
    // Gson and Application providers, and later calls return the same object while this component
    // lives.
    this.mallProductDetailModelProvider = DoubleCheck.provider(MallProductDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Every create call captures the current field values, so a provider must be assigned before
    // the line that passes it on, or the factory would be handed null.
    this.provideMallProductDetailModelProvider =
        DoubleCheck.provider(
            MallProductDetailModule_ProvideMallProductDetailModelFactory.create(builder.mallProductDetailModule, mallProductDetailModelProvider));
    // The check in build() guarantees mallProductDetailModule is set by the time this line reads
    // it.
    this.provideMallProductDetailViewProvider =
        DoubleCheck.provider(MallProductDetailModule_ProvideMallProductDetailViewFactory.create(builder.mallProductDetailModule));
    // The presenter depends on the contract Model and View providers rather than on
    // MallProductDetailModel itself, so it receives whatever the module returns for those
    // bindings.
    this.mallProductDetailPresenterProvider =
        DoubleCheck.provider(
            MallProductDetailPresenter_Factory.create(
                provideMallProductDetailModelProvider,
                provideMallProductDetailViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.mallProductDetailActivityMembersInjector = MallProductDetailActivity_MembersInjector.create(mallProductDetailPresenterProvider);
  }

  @Override
  public void inject(MallProductDetailActivity activity) {
    // Repeated injections through one component reuse the memoized presenter, while each newly
    // built component makes its own.
    mallProductDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MallProductDetailModule mallProductDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module check comes first, so an unconfigured builder throws
     * "com.zc.clb.di.module.MallProductDetailModule must be set".
     */
    public MallProductDetailComponent build() {
      if (mallProductDetailModule == null) {
        throw new IllegalStateException(MallProductDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMallProductDetailComponent(this);
    }

    /**
     * Passing null throws a NullPointerException here, and only the last module set is kept.
     */
    public Builder mallProductDetailModule(MallProductDetailModule mallProductDetailModule) {
      this.mallProductDetailModule = Preconditions.checkNotNull(mallProductDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
