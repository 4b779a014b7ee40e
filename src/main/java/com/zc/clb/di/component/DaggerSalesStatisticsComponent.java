/*
 * Provides SalesStatisticsActivity with its presenter and the model and view that presenter uses.
 * Builder collects a SalesStatisticsModule and an AppComponent, build() checks both for null, and
 * initialize sets up providers so each is ready before the factories that need it.
 * AppComponent-backed providers call AppComponent on every get(), whereas SalesStatisticsModel,
 * the module's model and view, and SalesStatisticsPresenter are memoized by DoubleCheck. inject
 * runs the members injector created at the end of initialize.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.SalesStatisticsModule;
import com.zc.clb.di.module.SalesStatisticsModule_ProvideSalesStatisticsModelFactory;
import com.zc.clb.di.module.SalesStatisticsModule_ProvideSalesStatisticsViewFactory;
import com.zc.clb.mvp.contract.SalesStatisticsContract;
import com.zc.clb.mvp.model.SalesStatisticsModel;
import com.zc.clb.mvp.model.SalesStatisticsModel_Factory;
import com.zc.clb.mvp.presenter.SalesStatisticsPresenter;
import com.zc.clb.mvp.presenter.SalesStatisticsPresenter_Factory;
import com.zc.clb.mvp.ui.activity.SalesStatisticsActivity;
import com.zc.clb.mvp.ui.activity.SalesStatisticsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds SalesStatisticsComponent on top of AppComponent: every binding is scoped to this component, so one
 * SalesStatisticsPresenter (with one SalesStatisticsModel) serves the SalesStatisticsActivity it injects.
 */
public final class DaggerSalesStatisticsComponent implements SalesStatisticsComponent {
  /**
   * Delegates each get() to AppComponent.repositoryManager() without caching; the next five
   * providers follow the same pattern.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<SalesStatisticsModel> salesStatisticsModelProvider;

  private Provider<SalesStatisticsContract.Model> provideSalesStatisticsModelProvider;

  private Provider<SalesStatisticsContract.View> provideSalesStatisticsViewProvider;

  private Provider<SalesStatisticsPresenter> salesStatisticsPresenterProvider;

  private MembersInjector<SalesStatisticsActivity> salesStatisticsActivityMembersInjector;

  private DaggerSalesStatisticsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Create calls take the provider values present at that moment, so each provider must be
   * assigned before its consumers, or they would hold null and fail on first use.
   */
  private void initialize(final Builder builder) {
    // Binding the method reference reads builder.appComponent now; build() has already rejected
    // null.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // DoubleCheck runs the model factory on the first get(), using the repository manager, Gson
    // and Application, and returns that instance afterwards.
    this.salesStatisticsModelProvider = DoubleCheck.provider(SalesStatisticsModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's provide method is called at most once per component because its result is
    // cached.
    this.provideSalesStatisticsModelProvider =
        DoubleCheck.provider(
            SalesStatisticsModule_ProvideSalesStatisticsModelFactory.create(builder.salesStatisticsModule, salesStatisticsModelProvider));
    this.provideSalesStatisticsViewProvider =
        DoubleCheck.provider(SalesStatisticsModule_ProvideSalesStatisticsViewFactory.create(builder.salesStatisticsModule));
    // Only the model and view come through memoized providers; the error handler, Application,
    // image loader and AppManager are requested from AppComponent each time the presenter factory
    // runs, which happens once.
    this.salesStatisticsPresenterProvider =
        DoubleCheck.provider(
            SalesStatisticsPresenter_Factory.create(
                provideSalesStatisticsModelProvider,
                provideSalesStatisticsViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.salesStatisticsActivityMembersInjector = SalesStatisticsActivity_MembersInjector.create(salesStatisticsPresenterProvider);
  }

  @Override
  public void inject(SalesStatisticsActivity activity) {
    // Injection reads the memoized presenter, so repeat injections through one component share it.
    salesStatisticsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SalesStatisticsModule salesStatisticsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module check comes first, so it alone is named when both are unset. Separate calls
     * produce separate components and presenters.
     */
    public SalesStatisticsComponent build() {
      if (salesStatisticsModule == null) {
        throw new IllegalStateException(SalesStatisticsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSalesStatisticsComponent(this);
    }

    public Builder salesStatisticsModule(SalesStatisticsModule salesStatisticsModule) {
      // Null raises NullPointerException; a repeat call replaces the module.
      this.salesStatisticsModule = Preconditions.checkNotNull(salesStatisticsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
