package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.PutInStorageModule;
import com.zc.clb.di.module.PutInStorageModule_ProvidePutInStorageModelFactory;
import com.zc.clb.di.module.PutInStorageModule_ProvidePutInStorageViewFactory;
import com.zc.clb.mvp.contract.PutInStorageContract;
import com.zc.clb.mvp.model.PutInStorageModel;
import com.zc.clb.mvp.model.PutInStorageModel_Factory;
import com.zc.clb.mvp.presenter.PutInStoragePresenter;
import com.zc.clb.mvp.presenter.PutInStoragePresenter_Factory;
import com.zc.clb.mvp.ui.activity.PutInStorageActivity;
import com.zc.clb.mvp.ui.activity.PutInStorageActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds PutInStorageComponent on top of AppComponent: every binding is scoped to this component, so one
 * PutInStoragePresenter (with one PutInStorageModel) serves the PutInStorageActivity it injects.
 */
public final class DaggerPutInStorageComponent implements PutInStorageComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<PutInStorageModel> putInStorageModelProvider;

  private Provider<PutInStorageContract.Model> providePutInStorageModelProvider;

  private Provider<PutInStorageContract.View> providePutInStorageViewProvider;

  private Provider<PutInStoragePresenter> putInStoragePresenterProvider;

  private MembersInjector<PutInStorageActivity> putInStorageActivityMembersInjector;

  private DaggerPutInStorageComponent(Builder builder) {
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
    this.putInStorageModelProvider = DoubleCheck.provider(PutInStorageModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.providePutInStorageModelProvider =
        DoubleCheck.provider(
            PutInStorageModule_ProvidePutInStorageModelFactory.create(builder.putInStorageModule, putInStorageModelProvider));
    this.providePutInStorageViewProvider =
        DoubleCheck.provider(PutInStorageModule_ProvidePutInStorageViewFactory.create(builder.putInStorageModule));
    this.putInStoragePresenterProvider =
        DoubleCheck.provider(
            PutInStoragePresenter_Factory.create(
                providePutInStorageModelProvider,
                providePutInStorageViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.putInStorageActivityMembersInjector = PutInStorageActivity_MembersInjector.create(putInStoragePresenterProvider);
  }

  @Override
  public void inject(PutInStorageActivity activity) {
    putInStorageActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PutInStorageModule putInStorageModule;

    private AppComponent appComponent;

    private Builder() {}

    public PutInStorageComponent build() {
      if (putInStorageModule == null) {
        throw new IllegalStateException(PutInStorageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPutInStorageComponent(this);
    }

    public Builder putInStorageModule(PutInStorageModule putInStorageModule) {
      this.putInStorageModule = Preconditions.checkNotNull(putInStorageModule);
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
