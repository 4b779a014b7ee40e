package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.TransfersModule;
import com.zc.clb.di.module.TransfersModule_ProvideTransfersModelFactory;
import com.zc.clb.di.module.TransfersModule_ProvideTransfersViewFactory;
import com.zc.clb.mvp.contract.TransfersContract;
import com.zc.clb.mvp.model.TransfersModel;
import com.zc.clb.mvp.model.TransfersModel_Factory;
import com.zc.clb.mvp.presenter.TransfersPresenter;
import com.zc.clb.mvp.presenter.TransfersPresenter_Factory;
import com.zc.clb.mvp.ui.activity.TransfersActivity;
import com.zc.clb.mvp.ui.activity.TransfersActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds TransfersComponent on top of AppComponent: every binding is scoped to this component, so one
 * TransfersPresenter (with one TransfersModel) serves the TransfersActivity it injects.
 */
public final class DaggerTransfersComponent implements TransfersComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<TransfersModel> transfersModelProvider;

  private Provider<TransfersContract.Model> provideTransfersModelProvider;

  private Provider<TransfersContract.View> provideTransfersViewProvider;

  private Provider<TransfersPresenter> transfersPresenterProvider;

  private MembersInjector<TransfersActivity> transfersActivityMembersInjector;

  private DaggerTransfersComponent(Builder builder) {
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
    this.transfersModelProvider = DoubleCheck.provider(TransfersModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideTransfersModelProvider =
        DoubleCheck.provider(
            TransfersModule_ProvideTransfersModelFactory.create(builder.transfersModule, transfersModelProvider));
    this.provideTransfersViewProvider =
        DoubleCheck.provider(TransfersModule_ProvideTransfersViewFactory.create(builder.transfersModule));
    this.transfersPresenterProvider =
        DoubleCheck.provider(
            TransfersPresenter_Factory.create(
                provideTransfersModelProvider,
                provideTransfersViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.transfersActivityMembersInjector = TransfersActivity_MembersInjector.create(transfersPresenterProvider);
  }

  @Override
  public void inject(TransfersActivity activity) {
    transfersActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TransfersModule transfersModule;

    private AppComponent appComponent;

    private Builder() {}

    public TransfersComponent build() {
      if (transfersModule == null) {
        throw new IllegalStateException(TransfersModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTransfersComponent(this);
    }

    public Builder transfersModule(TransfersModule transfersModule) {
      this.transfersModule = Preconditions.checkNotNull(transfersModule);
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
