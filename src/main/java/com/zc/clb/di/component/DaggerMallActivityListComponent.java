package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.MallActivityListModule;
import com.zc.clb.di.module.MallActivityListModule_ProvideMallActivityListModelFactory;
import com.zc.clb.di.module.MallActivityListModule_ProvideMallActivityListViewFactory;
import com.zc.clb.mvp.contract.MallActivityListContract;
import com.zc.clb.mvp.model.MallActivityListModel;
import com.zc.clb.mvp.model.MallActivityListModel_Factory;
import com.zc.clb.mvp.presenter.MallActivityListPresenter;
import com.zc.clb.mvp.presenter.MallActivityListPresenter_Factory;
import com.zc.clb.mvp.ui.activity.MallActivityListActivity;
import com.zc.clb.mvp.ui.activity.MallActivityListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MallActivityListComponent on top of AppComponent: every binding is scoped to this component, so one
 * MallActivityListPresenter (with one MallActivityListModel) serves the MallActivityListActivity it injects.
 */
public final class DaggerMallActivityListComponent implements MallActivityListComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<MallActivityListModel> mallActivityListModelProvider;

  private Provider<MallActivityListContract.Model> provideMallActivityListModelProvider;

  private Provider<MallActivityListContract.View> provideMallActivityListViewProvider;

  private Provider<MallActivityListPresenter> mallActivityListPresenterProvider;

  private MembersInjector<MallActivityListActivity> mallActivityListActivityMembersInjector;

  private DaggerMallActivityListComponent(Builder builder) {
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
    this.mallActivityListModelProvider = DoubleCheck.provider(MallActivityListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMallActivityListModelProvider =
        DoubleCheck.provider(
            MallActivityListModule_ProvideMallActivityListModelFactory.create(builder.mallActivityListModule, mallActivityListModelProvider));
    this.provideMallActivityListViewProvider =
        DoubleCheck.provider(MallActivityListModule_ProvideMallActivityListViewFactory.create(builder.mallActivityListModule));
    this.mallActivityListPresenterProvider =
        DoubleCheck.provider(
            MallActivityListPresenter_Factory.create(
                provideMallActivityListModelProvider,
                provideMallActivityListViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.mallActivityListActivityMembersInjector = MallActivityListActivity_MembersInjector.create(mallActivityListPresenterProvider);
  }

  @Override
  public void inject(MallActivityListActivity activity) {
    mallActivityListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MallActivityListModule mallActivityListModule;

    private AppComponent appComponent;

    private Builder() {}

    public MallActivityListComponent build() {
      if (mallActivityListModule == null) {
        throw new IllegalStateException(MallActivityListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMallActivityListComponent(this);
    }

    public Builder mallActivityListModule(MallActivityListModule mallActivityListModule) {
      this.mallActivityListModule = Preconditions.checkNotNull(mallActivityListModule);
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
