/*
 * Wires the cashier-settlement screen for injection. The Builder collects a
 * CashierSettlementModule and the app-wide AppComponent, build() checks that both are present, and
 * initialize() chains providers from the AppComponent services through the model and the module to
 * the presenter. Nothing is constructed during this wiring. The first inject(activity) call pulls
 * the presenter, which in turn pulls the contract model, the concrete model and the view. Callers
 * go builder(), then both setters in any order, then build(), then inject.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.CashierSettlementModule;
import com.zc.clb.di.module.CashierSettlementModule_ProvideCashierSettlementModelFactory;
import com.zc.clb.di.module.CashierSettlementModule_ProvideCashierSettlementViewFactory;
import com.zc.clb.mvp.contract.CashierSettlementContract;
import com.zc.clb.mvp.model.CashierSettlementModel;
import com.zc.clb.mvp.model.CashierSettlementModel_Factory;
import com.zc.clb.mvp.presenter.CashierSettlementPresenter;
import com.zc.clb.mvp.presenter.CashierSettlementPresenter_Factory;
import com.zc.clb.mvp.ui.activity.CashierSettlementActivity;
import com.zc.clb.mvp.ui.activity.CashierSettlementActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds CashierSettlementComponent on top of AppComponent: every binding is scoped to this component, so one
 * CashierSettlementPresenter (with one CashierSettlementModel) serves the CashierSettlementActivity it injects.
 */
public final class DaggerCashierSettlementComponent implements CashierSettlementComponent {
  /**
   * Each AppComponent-backed provider below is a bound method reference with no caching of its
   * own, so every get() calls the AppComponent method again and returns whatever it hands back.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Holds the concrete model, built from the repository manager, Gson and Application providers;
   * DoubleCheck keeps it as one instance for the life of this component.
   */
  private Provider<CashierSettlementModel> cashierSettlementModelProvider;

  private Provider<CashierSettlementContract.Model> provideCashierSettlementModelProvider;

  private Provider<CashierSettlementContract.View> provideCashierSettlementViewProvider;

  private Provider<CashierSettlementPresenter> cashierSettlementPresenterProvider;

  private MembersInjector<CashierSettlementActivity> cashierSettlementActivityMembersInjector;

  private DaggerCashierSettlementComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each create(...) reads the provider fields at the moment it is
   * called, so a provider must be assigned above the line that passes it on, or that factory would
   * capture null.
   */
  private void initialize(final Builder builder) {
    // A bound method reference evaluates builder.appComponent right away and would throw on null,
    // which is why build() rejects a missing AppComponent before this runs.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    this.cashierSettlementModelProvider = DoubleCheck.provider(CashierSettlementModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's factory turns the concrete model into the contract Model type the presenter
    // depends on. Wrapping it in DoubleCheck keeps that binding to one instance per component as
    // well.
    this.provideCashierSettlementModelProvider =
        DoubleCheck.provider(
            CashierSettlementModule_ProvideCashierSettlementModelFactory.create(builder.cashierSettlementModule, cashierSettlementModelProvider));
    this.provideCashierSettlementViewProvider =
        DoubleCheck.provider(CashierSettlementModule_ProvideCashierSettlementViewFactory.create(builder.cashierSettlementModule));
    this.cashierSettlementPresenterProvider =
        DoubleCheck.provider(
            CashierSettlementPresenter_Factory.create(
                provideCashierSettlementModelProvider,
                provideCashierSettlementViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // The injector holds only the memoized presenter provider, so the presenter is not created
    // until injectMembers runs.
    this.cashierSettlementActivityMembersInjector = CashierSettlementActivity_MembersInjector.create(cashierSettlementPresenterProvider);
  }

  /**
   * Injecting a second activity through the same component hands it the same presenter instance,
   * because the presenter provider caches the first one it builds.
   */
  @Override
  public void inject(CashierSettlementActivity activity) {
    cashierSettlementActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CashierSettlementModule cashierSettlementModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so with neither dependency set the message names
     * CashierSettlementModule. Each call constructs a fresh component with its own cached model
     * and presenter.
     */
    public CashierSettlementComponent build() {
      if (cashierSettlementModule == null) {
        throw new IllegalStateException(CashierSettlementModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCashierSettlementComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a missing argument fails
     * here rather than inside build(). A second call replaces the module set earlier.
     */
    public Builder cashierSettlementModule(CashierSettlementModule cashierSettlementModule) {
      this.cashierSettlementModule = Preconditions.checkNotNull(cashierSettlementModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
