package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.OverdraftModule;
import com.zc.clb.di.module.OverdraftModule_ProvideOverdraftModelFactory;
import com.zc.clb.di.module.OverdraftModule_ProvideOverdraftViewFactory;
import com.zc.clb.mvp.contract.OverdraftContract;
import com.zc.clb.mvp.model.OverdraftModel;
import com.zc.clb.mvp.model.OverdraftModel_Factory;
import com.zc.clb.mvp.presenter.OverdraftPresenter;
import com.zc.clb.mvp.presenter.OverdraftPresenter_Factory;
import com.zc.clb.mvp.ui.activity.OverdraftActivity;
import com.zc.clb.mvp.ui.activity.OverdraftActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds OverdraftComponent on top of AppComponent: every binding is scoped to this component, so one
 * OverdraftPresenter (with one OverdraftModel) serves the OverdraftActivity it injects.
 */
public final class DaggerOverdraftComponent implements OverdraftComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<OverdraftModel> overdraftModelProvider;

  private Provider<OverdraftContract.Model> provideOverdraftModelProvider;

  private Provider<OverdraftContract.View> provideOverdraftViewProvider;

  private Provider<OverdraftPresenter> overdraftPresenterProvider;

  private MembersInjector<OverdraftActivity> overdraftActivityMembersInjector;

  private DaggerOverdraftComponent(Builder builder) {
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
    this.overdraftModelProvider = DoubleCheck.provider(OverdraftModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideOverdraftModelProvider =
        DoubleCheck.provider(
            OverdraftModule_ProvideOverdraftModelFactory.create(builder.overdraftModule, overdraftModelProvider));
    this.provideOverdraftViewProvider =
        DoubleCheck.provider(OverdraftModule_ProvideOverdraftViewFactory.create(builder.overdraftModule));
    this.overdraftPresenterProvider =
        DoubleCheck.provider(
            OverdraftPresenter_Factory.create(
                provideOverdraftModelProvider,
                provideOverdraftViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.overdraftActivityMembersInjector = OverdraftActivity_MembersInjector.create(overdraftPresenterProvider);
  }

  @Override
  public void inject(OverdraftActivity activity) {
    overdraftActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OverdraftModule overdraftModule;

    private AppComponent appComponent;

    private Builder() {}

    public OverdraftComponent build() {
      if (overdraftModule == null) {
        throw new IllegalStateException(OverdraftModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOverdraftComponent(this);
    }

    public Builder overdraftModule(OverdraftModule overdraftModule) {
      this.overdraftModule = Preconditions.checkNotNull(overdraftModule);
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
