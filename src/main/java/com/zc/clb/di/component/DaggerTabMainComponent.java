package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.TabMainModule;
import com.zc.clb.di.module.TabMainModule_ProvideTabMainModelFactory;
import com.zc.clb.di.module.TabMainModule_ProvideTabMainViewFactory;
import com.zc.clb.mvp.contract.TabMainContract;
import com.zc.clb.mvp.model.TabMainModel;
import com.zc.clb.mvp.model.TabMainModel_Factory;
import com.zc.clb.mvp.presenter.TabMainPresenter;
import com.zc.clb.mvp.presenter.TabMainPresenter_Factory;
import com.zc.clb.mvp.ui.activity.TabMainActivity;
import com.zc.clb.mvp.ui.activity.TabMainActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds TabMainComponent on top of AppComponent: every binding is scoped to this component, so one
 * TabMainPresenter (with one TabMainModel) serves the TabMainActivity it injects.
 */
public final class DaggerTabMainComponent implements TabMainComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<TabMainModel> tabMainModelProvider;

  private Provider<TabMainContract.Model> provideTabMainModelProvider;

  private Provider<TabMainContract.View> provideTabMainViewProvider;

  private Provider<TabMainPresenter> tabMainPresenterProvider;

  private MembersInjector<TabMainActivity> tabMainActivityMembersInjector;

  private DaggerTabMainComponent(Builder builder) {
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
    this.tabMainModelProvider = DoubleCheck.provider(TabMainModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideTabMainModelProvider =
        DoubleCheck.provider(
            TabMainModule_ProvideTabMainModelFactory.create(builder.tabMainModule, tabMainModelProvider));
    this.provideTabMainViewProvider =
        DoubleCheck.provider(TabMainModule_ProvideTabMainViewFactory.create(builder.tabMainModule));
    this.tabMainPresenterProvider =
        DoubleCheck.provider(
            TabMainPresenter_Factory.create(
                provideTabMainModelProvider,
                provideTabMainViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.tabMainActivityMembersInjector = TabMainActivity_MembersInjector.create(tabMainPresenterProvider);
  }

  @Override
  public void inject(TabMainActivity activity) {
    tabMainActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TabMainModule tabMainModule;

    private AppComponent appComponent;

    private Builder() {}

    public TabMainComponent build() {
      if (tabMainModule == null) {
        throw new IllegalStateException(TabMainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTabMainComponent(this);
    }

    public Builder tabMainModule(TabMainModule tabMainModule) {
      this.tabMainModule = Preconditions.checkNotNull(tabMainModule);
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
