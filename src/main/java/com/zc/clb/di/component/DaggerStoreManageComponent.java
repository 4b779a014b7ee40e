package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.StoreManageModule;
import com.zc.clb.di.module.StoreManageModule_ProvideStoreManageModelFactory;
import com.zc.clb.di.module.StoreManageModule_ProvideStoreManageViewFactory;
import com.zc.clb.mvp.contract.StoreManageContract;
import com.zc.clb.mvp.model.StoreManageModel;
import com.zc.clb.mvp.model.StoreManageModel_Factory;
import com.zc.clb.mvp.presenter.StoreManagePresenter;
import com.zc.clb.mvp.presenter.StoreManagePresenter_Factory;
import com.zc.clb.mvp.ui.activity.StoreManageActivity;
import com.zc.clb.mvp.ui.activity.StoreManageActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds StoreManageComponent on top of AppComponent: every binding is scoped to this component, so one
 * StoreManagePresenter (with one StoreManageModel) serves the StoreManageActivity it injects.
 */
public final class DaggerStoreManageComponent implements StoreManageComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<StoreManageModel> storeManageModelProvider;

  private Provider<StoreManageContract.Model> provideStoreManageModelProvider;

  private Provider<StoreManageContract.View> provideStoreManageViewProvider;

  private Provider<StoreManagePresenter> storeManagePresenterProvider;

  private MembersInjector<StoreManageActivity> storeManageActivityMembersInjector;

  private DaggerStoreManageComponent(Builder builder) {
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
    this.storeManageModelProvider = DoubleCheck.provider(StoreManageModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideStoreManageModelProvider =
        DoubleCheck.provider(
            StoreManageModule_ProvideStoreManageModelFactory.create(builder.storeManageModule, storeManageModelProvider));
    this.provideStoreManageViewProvider =
        DoubleCheck.provider(StoreManageModule_ProvideStoreManageViewFactory.create(builder.storeManageModule));
    this.storeManagePresenterProvider =
        DoubleCheck.provider(
            StoreManagePresenter_Factory.create(
                provideStoreManageModelProvider,
                provideStoreManageViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.storeManageActivityMembersInjector = StoreManageActivity_MembersInjector.create(storeManagePresenterProvider);
  }

  @Override
  public void inject(StoreManageActivity activity) {
    storeManageActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private StoreManageModule storeManageModule;

    private AppComponent appComponent;

    private Builder() {}

    public StoreManageComponent build() {
      if (storeManageModule == null) {
        throw new IllegalStateException(StoreManageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStoreManageComponent(this);
    }

    public Builder storeManageModule(StoreManageModule storeManageModule) {
      this.storeManageModule = Preconditions.checkNotNull(storeManageModule);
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
