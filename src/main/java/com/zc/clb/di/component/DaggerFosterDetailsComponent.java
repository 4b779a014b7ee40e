package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.FosterDetailsModule;
import com.zc.clb.di.module.FosterDetailsModule_ProvideFosterDetailsModelFactory;
import com.zc.clb.di.module.FosterDetailsModule_ProvideFosterDetailsViewFactory;
import com.zc.clb.mvp.contract.FosterDetailsContract;
import com.zc.clb.mvp.model.FosterDetailsModel;
import com.zc.clb.mvp.model.FosterDetailsModel_Factory;
import com.zc.clb.mvp.presenter.FosterDetailsPresenter;
import com.zc.clb.mvp.presenter.FosterDetailsPresenter_Factory;
import com.zc.clb.mvp.ui.activity.FosterDetailsActivity;
import com.zc.clb.mvp.ui.activity.FosterDetailsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds FosterDetailsComponent on top of AppComponent: every binding is scoped to this component, so one
 * FosterDetailsPresenter (with one FosterDetailsModel) serves the FosterDetailsActivity it injects.
 */
public final class DaggerFosterDetailsComponent implements FosterDetailsComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<FosterDetailsModel> fosterDetailsModelProvider;

  private Provider<FosterDetailsContract.Model> provideFosterDetailsModelProvider;

  private Provider<FosterDetailsContract.View> provideFosterDetailsViewProvider;

  private Provider<FosterDetailsPresenter> fosterDetailsPresenterProvider;

  private MembersInjector<FosterDetailsActivity> fosterDetailsActivityMembersInjector;

  private DaggerFosterDetailsComponent(Builder builder) {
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
    this.fosterDetailsModelProvider = DoubleCheck.provider(FosterDetailsModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideFosterDetailsModelProvider =
        DoubleCheck.provider(
            FosterDetailsModule_ProvideFosterDetailsModelFactory.create(builder.fosterDetailsModule, fosterDetailsModelProvider));
    this.provideFosterDetailsViewProvider =
        DoubleCheck.provider(FosterDetailsModule_ProvideFosterDetailsViewFactory.create(builder.fosterDetailsModule));
    this.fosterDetailsPresenterProvider =
        DoubleCheck.provider(
            FosterDetailsPresenter_Factory.create(
                provideFosterDetailsModelProvider,
                provideFosterDetailsViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.fosterDetailsActivityMembersInjector = FosterDetailsActivity_MembersInjector.create(fosterDetailsPresenterProvider);
  }

  @Override
  public void inject(FosterDetailsActivity activity) {
    fosterDetailsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FosterDetailsModule fosterDetailsModule;

    private AppComponent appComponent;

    private Builder() {}

    public FosterDetailsComponent build() {
      if (fosterDetailsModule == null) {
        throw new IllegalStateException(FosterDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFosterDetailsComponent(this);
    }

    public Builder fosterDetailsModule(FosterDetailsModule fosterDetailsModule) {
      this.fosterDetailsModule = Preconditions.checkNotNull(fosterDetailsModule);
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
