/*
 * Connects SalesActivity to a presenter built from a model, a view and AppComponent services.
 * Builder stores a SalesModule and an AppComponent, build() throws if either is missing, and
 * initialize creates providers before the factories that consume them. App-wide services are
 * looked up on every request, while SalesModel, the module's model and view, and SalesPresenter
 * are held by DoubleCheck. inject asks the members injector to set the activity's presenter.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.SalesModule;
import com.zc.clb.di.module.SalesModule_ProvideSalesModelFactory;
import com.zc.clb.di.module.SalesModule_ProvideSalesViewFactory;
import com.zc.clb.mvp.contract.SalesContract;
import com.zc.clb.mvp.model.SalesModel;
import com.zc.clb.mvp.model.SalesModel_Factory;
import com.zc.clb.mvp.presenter.SalesPresenter;
import com.zc.clb.mvp.presenter.SalesPresenter_Factory;
import com.zc.clb.mvp.ui.activity.SalesActivity;
import com.zc.clb.mvp.ui.activity.SalesActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds SalesComponent on top of AppComponent: every binding is scoped to this component, so one
 * SalesPresenter (with one SalesModel) serves the SalesActivity it injects.
 */
public final class DaggerSalesComponent implements SalesComponent {
  /**
   * Each get() calls AppComponent.repositoryManager(); nothing is cached, and the five following
   * providers work the same way.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<SalesModel> salesModelProvider;

  private Provider<SalesContract.Model> provideSalesModelProvider;

  private Provider<SalesContract.View> provideSalesViewProvider;

  private Provider<SalesPresenter> salesPresenterProvider;

  private MembersInjector<SalesActivity> salesActivityMembersInjector;

  private DaggerSalesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Factories receive the provider fields' current values, so these assignments must keep their
   * order or a factory would hold null.
   */
  private void initialize(final Builder builder) {
    // The method reference evaluates builder.appComponent here, which build() has verified.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // Built once from the repository manager, Gson and Application on the first get(), then
    // returned by DoubleCheck.
    this.salesModelProvider = DoubleCheck.provider(SalesModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // One model object per component: DoubleCheck caches whatever the module's provide method
    // returns first.
    this.provideSalesModelProvider =
        DoubleCheck.provider(
            SalesModule_ProvideSalesModelFactory.create(builder.salesModule, salesModelProvider));
    this.provideSalesViewProvider =
        DoubleCheck.provider(SalesModule_ProvideSalesViewFactory.create(builder.salesModule));
    // The presenter draws its model and view from the memoized providers and its other four
    // arguments from AppComponent.
    this.salesPresenterProvider =
        DoubleCheck.provider(
            SalesPresenter_Factory.create(
                provideSalesModelProvider,
                provideSalesViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.salesActivityMembersInjector = SalesActivity_MembersInjector.create(salesPresenterProvider);
  }

  @Override
  public void inject(SalesActivity activity) {
    // All activities injected through one component share its single presenter.
    salesActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SalesModule salesModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so it is reported when both are missing; each call gives a new
     * component with its own presenter.
     */
    public SalesComponent build() {
      if (salesModule == null) {
        throw new IllegalStateException(SalesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSalesComponent(this);
    }

    public Builder salesModule(SalesModule salesModule) {
      // Throws NullPointerException on null; a later call overwrites the module.
      this.salesModule = Preconditions.checkNotNull(salesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
