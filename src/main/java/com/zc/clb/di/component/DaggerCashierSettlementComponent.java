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
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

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

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.cashierSettlementModelProvider = DoubleCheck.provider(CashierSettlementModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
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
    this.cashierSettlementActivityMembersInjector = CashierSettlementActivity_MembersInjector.create(cashierSettlementPresenterProvider);
  }

  @Override
  public void inject(CashierSettlementActivity activity) {
    cashierSettlementActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CashierSettlementModule cashierSettlementModule;

    private AppComponent appComponent;

    private Builder() {}

    public CashierSettlementComponent build() {
      if (cashierSettlementModule == null) {
        throw new IllegalStateException(CashierSettlementModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCashierSettlementComponent(this);
    }

    public Builder cashierSettlementModule(CashierSettlementModule cashierSettlementModule) {
      this.cashierSettlementModule = Preconditions.checkNotNull(cashierSettlementModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
