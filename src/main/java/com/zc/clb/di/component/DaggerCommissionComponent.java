package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.CommissionModule;
import com.zc.clb.di.module.CommissionModule_ProvideCommissionModelFactory;
import com.zc.clb.di.module.CommissionModule_ProvideCommissionViewFactory;
import com.zc.clb.mvp.contract.CommissionContract;
import com.zc.clb.mvp.model.CommissionModel;
import com.zc.clb.mvp.model.CommissionModel_Factory;
import com.zc.clb.mvp.presenter.CommissionPresenter;
import com.zc.clb.mvp.presenter.CommissionPresenter_Factory;
import com.zc.clb.mvp.ui.activity.CommissionActivity;
import com.zc.clb.mvp.ui.activity.CommissionActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds CommissionComponent on top of AppComponent: every binding is scoped to this component, so one
 * CommissionPresenter (with one CommissionModel) serves the CommissionActivity it injects.
 */
public final class DaggerCommissionComponent implements CommissionComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<CommissionModel> commissionModelProvider;

  private Provider<CommissionContract.Model> provideCommissionModelProvider;

  private Provider<CommissionContract.View> provideCommissionViewProvider;

  private Provider<CommissionPresenter> commissionPresenterProvider;

  private MembersInjector<CommissionActivity> commissionActivityMembersInjector;

  private DaggerCommissionComponent(Builder builder) {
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
    this.commissionModelProvider = DoubleCheck.provider(CommissionModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideCommissionModelProvider =
        DoubleCheck.provider(
            CommissionModule_ProvideCommissionModelFactory.create(builder.commissionModule, commissionModelProvider));
    this.provideCommissionViewProvider =
        DoubleCheck.provider(CommissionModule_ProvideCommissionViewFactory.create(builder.commissionModule));
    this.commissionPresenterProvider =
        DoubleCheck.provider(
            CommissionPresenter_Factory.create(
                provideCommissionModelProvider,
                provideCommissionViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.commissionActivityMembersInjector = CommissionActivity_MembersInjector.create(commissionPresenterProvider);
  }

  @Override
  public void inject(CommissionActivity activity) {
    commissionActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CommissionModule commissionModule;

    private AppComponent appComponent;

    private Builder() {}

    public CommissionComponent build() {
      if (commissionModule == null) {
        throw new IllegalStateException(CommissionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommissionComponent(this);
    }

    public Builder commissionModule(CommissionModule commissionModule) {
      this.commissionModule = Preconditions.checkNotNull(commissionModule);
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
