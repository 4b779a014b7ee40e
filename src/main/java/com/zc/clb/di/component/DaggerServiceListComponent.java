package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.ServiceListModule;
import com.zc.clb.di.module.ServiceListModule_ProvideServiceListModelFactory;
import com.zc.clb.di.module.ServiceListModule_ProvideServiceListViewFactory;
import com.zc.clb.mvp.contract.ServiceListContract;
import com.zc.clb.mvp.model.ServiceListModel;
import com.zc.clb.mvp.model.ServiceListModel_Factory;
import com.zc.clb.mvp.presenter.ServiceListPresenter;
import com.zc.clb.mvp.presenter.ServiceListPresenter_Factory;
import com.zc.clb.mvp.ui.activity.ServiceListActivity;
import com.zc.clb.mvp.ui.activity.ServiceListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ServiceListComponent on top of AppComponent: every binding is scoped to this component, so one
 * ServiceListPresenter (with one ServiceListModel) serves the ServiceListActivity it injects.
 */
public final class DaggerServiceListComponent implements ServiceListComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ServiceListModel> serviceListModelProvider;

  private Provider<ServiceListContract.Model> provideServiceListModelProvider;

  private Provider<ServiceListContract.View> provideServiceListViewProvider;

  private Provider<ServiceListPresenter> serviceListPresenterProvider;

  private MembersInjector<ServiceListActivity> serviceListActivityMembersInjector;

  private DaggerServiceListComponent(Builder builder) {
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
    this.serviceListModelProvider = DoubleCheck.provider(ServiceListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideServiceListModelProvider =
        DoubleCheck.provider(
            ServiceListModule_ProvideServiceListModelFactory.create(builder.serviceListModule, serviceListModelProvider));
    this.provideServiceListViewProvider =
        DoubleCheck.provider(ServiceListModule_ProvideServiceListViewFactory.create(builder.serviceListModule));
    this.serviceListPresenterProvider =
        DoubleCheck.provider(
            ServiceListPresenter_Factory.create(
                provideServiceListModelProvider,
                provideServiceListViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.serviceListActivityMembersInjector = ServiceListActivity_MembersInjector.create(serviceListPresenterProvider);
  }

  @Override
  public void inject(ServiceListActivity activity) {
    serviceListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ServiceListModule serviceListModule;

    private AppComponent appComponent;

    private Builder() {}

    public ServiceListComponent build() {
      if (serviceListModule == null) {
        throw new IllegalStateException(ServiceListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceListComponent(this);
    }

    public Builder serviceListModule(ServiceListModule serviceListModule) {
      this.serviceListModule = Preconditions.checkNotNull(serviceListModule);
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
