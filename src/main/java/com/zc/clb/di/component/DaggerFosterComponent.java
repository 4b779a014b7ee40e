package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.FosterModule;
import com.zc.clb.di.module.FosterModule_ProvideFosterModelFactory;
import com.zc.clb.di.module.FosterModule_ProvideFosterViewFactory;
import com.zc.clb.mvp.contract.FosterContract;
import com.zc.clb.mvp.model.FosterModel;
import com.zc.clb.mvp.model.FosterModel_Factory;
import com.zc.clb.mvp.presenter.FosterPresenter;
import com.zc.clb.mvp.presenter.FosterPresenter_Factory;
import com.zc.clb.mvp.ui.activity.FosterFragment;
import com.zc.clb.mvp.ui.activity.FosterFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds FosterComponent on top of AppComponent: every binding is scoped to this component, so one
 * FosterPresenter (with one FosterModel) serves the FosterFragment it injects.
 */
public final class DaggerFosterComponent implements FosterComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<FosterModel> fosterModelProvider;

  private Provider<FosterContract.Model> provideFosterModelProvider;

  private Provider<FosterContract.View> provideFosterViewProvider;

  private Provider<FosterPresenter> fosterPresenterProvider;

  private MembersInjector<FosterFragment> fosterFragmentMembersInjector;

  private DaggerFosterComponent(Builder builder) {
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
    this.fosterModelProvider = DoubleCheck.provider(FosterModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideFosterModelProvider =
        DoubleCheck.provider(
            FosterModule_ProvideFosterModelFactory.create(builder.fosterModule, fosterModelProvider));
    this.provideFosterViewProvider =
        DoubleCheck.provider(FosterModule_ProvideFosterViewFactory.create(builder.fosterModule));
    this.fosterPresenterProvider =
        DoubleCheck.provider(
            FosterPresenter_Factory.create(
                provideFosterModelProvider,
                provideFosterViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.fosterFragmentMembersInjector = FosterFragment_MembersInjector.create(fosterPresenterProvider);
  }

  @Override
  public void inject(FosterFragment fragment) {
    fosterFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FosterModule fosterModule;

    private AppComponent appComponent;

    private Builder() {}

    public FosterComponent build() {
      if (fosterModule == null) {
        throw new IllegalStateException(FosterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFosterComponent(this);
    }

    public Builder fosterModule(FosterModule fosterModule) {
      this.fosterModule = Preconditions.checkNotNull(fosterModule);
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
