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

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.salesModelProvider = DoubleCheck.provider(SalesModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideSalesModelProvider =
        DoubleCheck.provider(
            SalesModule_ProvideSalesModelFactory.create(builder.salesModule, salesModelProvider));
    this.provideSalesViewProvider =
        DoubleCheck.provider(SalesModule_ProvideSalesViewFactory.create(builder.salesModule));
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
    salesActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SalesModule salesModule;

    private AppComponent appComponent;

    private Builder() {}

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
      this.salesModule = Preconditions.checkNotNull(salesModule);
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
