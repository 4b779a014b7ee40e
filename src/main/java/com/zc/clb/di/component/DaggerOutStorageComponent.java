package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.OutStorageModule;
import com.zc.clb.di.module.OutStorageModule_ProvideOutStorageModelFactory;
import com.zc.clb.di.module.OutStorageModule_ProvideOutStorageViewFactory;
import com.zc.clb.mvp.contract.OutStorageContract;
import com.zc.clb.mvp.model.OutStorageModel;
import com.zc.clb.mvp.model.OutStorageModel_Factory;
import com.zc.clb.mvp.presenter.OutStoragePresenter;
import com.zc.clb.mvp.presenter.OutStoragePresenter_Factory;
import com.zc.clb.mvp.ui.activity.OutStorageActivity;
import com.zc.clb.mvp.ui.activity.OutStorageActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds OutStorageComponent on top of AppComponent: every binding is scoped to this component, so one
 * OutStoragePresenter (with one OutStorageModel) serves the OutStorageActivity it injects.
 */
public final class DaggerOutStorageComponent implements OutStorageComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<OutStorageModel> outStorageModelProvider;

  private Provider<OutStorageContract.Model> provideOutStorageModelProvider;

  private Provider<OutStorageContract.View> provideOutStorageViewProvider;

  private Provider<OutStoragePresenter> outStoragePresenterProvider;

  private MembersInjector<OutStorageActivity> outStorageActivityMembersInjector;

  private DaggerOutStorageComponent(Builder builder) {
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
    this.outStorageModelProvider = DoubleCheck.provider(OutStorageModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideOutStorageModelProvider =
        DoubleCheck.provider(
            OutStorageModule_ProvideOutStorageModelFactory.create(builder.outStorageModule, outStorageModelProvider));
    this.provideOutStorageViewProvider =
        DoubleCheck.provider(OutStorageModule_ProvideOutStorageViewFactory.create(builder.outStorageModule));
    this.outStoragePresenterProvider =
        DoubleCheck.provider(
            OutStoragePresenter_Factory.create(
                provideOutStorageModelProvider,
                provideOutStorageViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.outStorageActivityMembersInjector = OutStorageActivity_MembersInjector.create(outStoragePresenterProvider);
  }

  @Override
  public void inject(OutStorageActivity activity) {
    outStorageActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OutStorageModule outStorageModule;

    private AppComponent appComponent;

    private Builder() {}

    public OutStorageComponent build() {
      if (outStorageModule == null) {
        throw new IllegalStateException(OutStorageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOutStorageComponent(this);
    }

    public Builder outStorageModule(OutStorageModule outStorageModule) {
      this.outStorageModule = Preconditions.checkNotNull(outStorageModule);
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
