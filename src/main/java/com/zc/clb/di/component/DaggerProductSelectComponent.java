package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.ProductSelectModule;
import com.zc.clb.di.module.ProductSelectModule_ProvideProductSelectModelFactory;
import com.zc.clb.di.module.ProductSelectModule_ProvideProductSelectViewFactory;
import com.zc.clb.mvp.contract.ProductSelectContract;
import com.zc.clb.mvp.model.ProductSelectModel;
import com.zc.clb.mvp.model.ProductSelectModel_Factory;
import com.zc.clb.mvp.presenter.ProductSelectPresenter;
import com.zc.clb.mvp.presenter.ProductSelectPresenter_Factory;
import com.zc.clb.mvp.ui.activity.ProductSelectActivity;
import com.zc.clb.mvp.ui.activity.ProductSelectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ProductSelectComponent on top of AppComponent: every binding is scoped to this component, so one
 * ProductSelectPresenter (with one ProductSelectModel) serves the ProductSelectActivity it injects.
 */
public final class DaggerProductSelectComponent implements ProductSelectComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ProductSelectModel> productSelectModelProvider;

  private Provider<ProductSelectContract.Model> provideProductSelectModelProvider;

  private Provider<ProductSelectContract.View> provideProductSelectViewProvider;

  private Provider<ProductSelectPresenter> productSelectPresenterProvider;

  private MembersInjector<ProductSelectActivity> productSelectActivityMembersInjector;

  private DaggerProductSelectComponent(Builder builder) {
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
    this.productSelectModelProvider = DoubleCheck.provider(ProductSelectModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideProductSelectModelProvider =
        DoubleCheck.provider(
            ProductSelectModule_ProvideProductSelectModelFactory.create(builder.productSelectModule, productSelectModelProvider));
    this.provideProductSelectViewProvider =
        DoubleCheck.provider(ProductSelectModule_ProvideProductSelectViewFactory.create(builder.productSelectModule));
    this.productSelectPresenterProvider =
        DoubleCheck.provider(
            ProductSelectPresenter_Factory.create(
                provideProductSelectModelProvider,
                provideProductSelectViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.productSelectActivityMembersInjector = ProductSelectActivity_MembersInjector.create(productSelectPresenterProvider);
  }

  @Override
  public void inject(ProductSelectActivity activity) {
    productSelectActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ProductSelectModule productSelectModule;

    private AppComponent appComponent;

    private Builder() {}

    public ProductSelectComponent build() {
      if (productSelectModule == null) {
        throw new IllegalStateException(ProductSelectModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductSelectComponent(this);
    }

    public Builder productSelectModule(ProductSelectModule productSelectModule) {
      this.productSelectModule = Preconditions.checkNotNull(productSelectModule);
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
