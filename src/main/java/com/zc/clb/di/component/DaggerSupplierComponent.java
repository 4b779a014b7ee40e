package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.SupplierModule;
import com.zc.clb.di.module.SupplierModule_ProvideSupplierModelFactory;
import com.zc.clb.di.module.SupplierModule_ProvideSupplierViewFactory;
import com.zc.clb.mvp.contract.SupplierContract;
import com.zc.clb.mvp.model.SupplierModel;
import com.zc.clb.mvp.model.SupplierModel_Factory;
import com.zc.clb.mvp.presenter.SupplierPresenter;
import com.zc.clb.mvp.presenter.SupplierPresenter_Factory;
import com.zc.clb.mvp.ui.activity.SupplierActivity;
import com.zc.clb.mvp.ui.activity.SupplierActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds SupplierComponent on top of AppComponent: every binding is scoped to this component, so one
 * SupplierPresenter (with one SupplierModel) serves the SupplierActivity it injects.
 */
public final class DaggerSupplierComponent implements SupplierComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<SupplierModel> supplierModelProvider;

  private Provider<SupplierContract.Model> provideSupplierModelProvider;

  private Provider<SupplierContract.View> provideSupplierViewProvider;

  private Provider<SupplierPresenter> supplierPresenterProvider;

  private MembersInjector<SupplierActivity> supplierActivityMembersInjector;

  private DaggerSupplierComponent(Builder builder) {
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
    this.supplierModelProvider = DoubleCheck.provider(SupplierModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideSupplierModelProvider =
        DoubleCheck.provider(
            SupplierModule_ProvideSupplierModelFactory.create(builder.supplierModule, supplierModelProvider));
    this.provideSupplierViewProvider =
        DoubleCheck.provider(SupplierModule_ProvideSupplierViewFactory.create(builder.supplierModule));
    this.supplierPresenterProvider =
        DoubleCheck.provider(
            SupplierPresenter_Factory.create(
                provideSupplierModelProvider,
                provideSupplierViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.supplierActivityMembersInjector = SupplierActivity_MembersInjector.create(supplierPresenterProvider);
  }

  @Override
  public void inject(SupplierActivity activity) {
    supplierActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SupplierModule supplierModule;

    private AppComponent appComponent;

    private Builder() {}

    public SupplierComponent build() {
      if (supplierModule == null) {
        throw new IllegalStateException(SupplierModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSupplierComponent(this);
    }

    public Builder supplierModule(SupplierModule supplierModule) {
      this.supplierModule = Preconditions.checkNotNull(supplierModule);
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
