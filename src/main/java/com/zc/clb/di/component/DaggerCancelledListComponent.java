package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.CancelledListModule;
import com.zc.clb.di.module.CancelledListModule_ProvideCancelledListModelFactory;
import com.zc.clb.di.module.CancelledListModule_ProvideCancelledListViewFactory;
import com.zc.clb.mvp.contract.CancelledListContract;
import com.zc.clb.mvp.model.CancelledListModel;
import com.zc.clb.mvp.model.CancelledListModel_Factory;
import com.zc.clb.mvp.presenter.CancelledListPresenter;
import com.zc.clb.mvp.presenter.CancelledListPresenter_Factory;
import com.zc.clb.mvp.ui.activity.CancelledListActivity;
import com.zc.clb.mvp.ui.activity.CancelledListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds CancelledListComponent on top of AppComponent: every binding is scoped to this component, so one
 * CancelledListPresenter (with one CancelledListModel) serves the CancelledListActivity it injects.
 */
public final class DaggerCancelledListComponent implements CancelledListComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<CancelledListModel> cancelledListModelProvider;

  private Provider<CancelledListContract.Model> provideCancelledListModelProvider;

  private Provider<CancelledListContract.View> provideCancelledListViewProvider;

  private Provider<CancelledListPresenter> cancelledListPresenterProvider;

  private MembersInjector<CancelledListActivity> cancelledListActivityMembersInjector;

  private DaggerCancelledListComponent(Builder builder) {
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
    this.cancelledListModelProvider = DoubleCheck.provider(CancelledListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideCancelledListModelProvider =
        DoubleCheck.provider(
            CancelledListModule_ProvideCancelledListModelFactory.create(builder.cancelledListModule, cancelledListModelProvider));
    this.provideCancelledListViewProvider =
        DoubleCheck.provider(CancelledListModule_ProvideCancelledListViewFactory.create(builder.cancelledListModule));
    this.cancelledListPresenterProvider =
        DoubleCheck.provider(
            CancelledListPresenter_Factory.create(
                provideCancelledListModelProvider,
                provideCancelledListViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.cancelledListActivityMembersInjector = CancelledListActivity_MembersInjector.create(cancelledListPresenterProvider);
  }

  @Override
  public void inject(CancelledListActivity activity) {
    cancelledListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CancelledListModule cancelledListModule;

    private AppComponent appComponent;

    private Builder() {}

    public CancelledListComponent build() {
      if (cancelledListModule == null) {
        throw new IllegalStateException(CancelledListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCancelledListComponent(this);
    }

    public Builder cancelledListModule(CancelledListModule cancelledListModule) {
      this.cancelledListModule = Preconditions.checkNotNull(cancelledListModule);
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
