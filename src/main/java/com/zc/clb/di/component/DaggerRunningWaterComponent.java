package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.RunningWaterModule;
import com.zc.clb.di.module.RunningWaterModule_ProvideRunningWaterModelFactory;
import com.zc.clb.di.module.RunningWaterModule_ProvideRunningWaterViewFactory;
import com.zc.clb.mvp.contract.RunningWaterContract;
import com.zc.clb.mvp.model.RunningWaterModel;
import com.zc.clb.mvp.model.RunningWaterModel_Factory;
import com.zc.clb.mvp.presenter.RunningWaterPresenter;
import com.zc.clb.mvp.presenter.RunningWaterPresenter_Factory;
import com.zc.clb.mvp.ui.activity.RunningWaterActivity;
import com.zc.clb.mvp.ui.activity.RunningWaterActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds RunningWaterComponent on top of AppComponent: every binding is scoped to this component, so one
 * RunningWaterPresenter (with one RunningWaterModel) serves the RunningWaterActivity it injects.
 */
public final class DaggerRunningWaterComponent implements RunningWaterComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<RunningWaterModel> runningWaterModelProvider;

  private Provider<RunningWaterContract.Model> provideRunningWaterModelProvider;

  private Provider<RunningWaterContract.View> provideRunningWaterViewProvider;

  private Provider<RunningWaterPresenter> runningWaterPresenterProvider;

  private MembersInjector<RunningWaterActivity> runningWaterActivityMembersInjector;

  private DaggerRunningWaterComponent(Builder builder) {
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
    this.runningWaterModelProvider = DoubleCheck.provider(RunningWaterModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideRunningWaterModelProvider =
        DoubleCheck.provider(
            RunningWaterModule_ProvideRunningWaterModelFactory.create(builder.runningWaterModule, runningWaterModelProvider));
    this.provideRunningWaterViewProvider =
        DoubleCheck.provider(RunningWaterModule_ProvideRunningWaterViewFactory.create(builder.runningWaterModule));
    this.runningWaterPresenterProvider =
        DoubleCheck.provider(
            RunningWaterPresenter_Factory.create(
                provideRunningWaterModelProvider,
                provideRunningWaterViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.runningWaterActivityMembersInjector = RunningWaterActivity_MembersInjector.create(runningWaterPresenterProvider);
  }

  @Override
  public void inject(RunningWaterActivity activity) {
    runningWaterActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RunningWaterModule runningWaterModule;

    private AppComponent appComponent;

    private Builder() {}

    public RunningWaterComponent build() {
      if (runningWaterModule == null) {
        throw new IllegalStateException(RunningWaterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRunningWaterComponent(this);
    }

    public Builder runningWaterModule(RunningWaterModule runningWaterModule) {
      this.runningWaterModule = Preconditions.checkNotNull(runningWaterModule);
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
