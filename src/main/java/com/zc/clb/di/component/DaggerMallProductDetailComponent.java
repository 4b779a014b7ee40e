package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.MallProductDetailModule;
import com.zc.clb.di.module.MallProductDetailModule_ProvideMallProductDetailModelFactory;
import com.zc.clb.di.module.MallProductDetailModule_ProvideMallProductDetailViewFactory;
import com.zc.clb.mvp.contract.MallProductDetailContract;
import com.zc.clb.mvp.model.MallProductDetailModel;
import com.zc.clb.mvp.model.MallProductDetailModel_Factory;
import com.zc.clb.mvp.presenter.MallProductDetailPresenter;
import com.zc.clb.mvp.presenter.MallProductDetailPresenter_Factory;
import com.zc.clb.mvp.ui.activity.MallProductDetailActivity;
import com.zc.clb.mvp.ui.activity.MallProductDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MallProductDetailComponent on top of AppComponent: every binding is scoped to this component, so one
 * MallProductDetailPresenter (with one MallProductDetailModel) serves the MallProductDetailActivity it injects.
 */
public final class DaggerMallProductDetailComponent implements MallProductDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<MallProductDetailModel> mallProductDetailModelProvider;

  private Provider<MallProductDetailContract.Model> provideMallProductDetailModelProvider;

  private Provider<MallProductDetailContract.View> provideMallProductDetailViewProvider;

  private Provider<MallProductDetailPresenter> mallProductDetailPresenterProvider;

  private MembersInjector<MallProductDetailActivity> mallProductDetailActivityMembersInjector;

  private DaggerMallProductDetailComponent(Builder builder) {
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
    this.mallProductDetailModelProvider = DoubleCheck.provider(MallProductDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMallProductDetailModelProvider =
        DoubleCheck.provider(
            MallProductDetailModule_ProvideMallProductDetailModelFactory.create(builder.mallProductDetailModule, mallProductDetailModelProvider));
    this.provideMallProductDetailViewProvider =
        DoubleCheck.provider(MallProductDetailModule_ProvideMallProductDetailViewFactory.create(builder.mallProductDetailModule));
    this.mallProductDetailPresenterProvider =
        DoubleCheck.provider(
            MallProductDetailPresenter_Factory.create(
                provideMallProductDetailModelProvider,
                provideMallProductDetailViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.mallProductDetailActivityMembersInjector = MallProductDetailActivity_MembersInjector.create(mallProductDetailPresenterProvider);
  }

  @Override
  public void inject(MallProductDetailActivity activity) {
    mallProductDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MallProductDetailModule mallProductDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public MallProductDetailComponent build() {
      if (mallProductDetailModule == null) {
        throw new IllegalStateException(MallProductDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMallProductDetailComponent(this);
    }

    public Builder mallProductDetailModule(MallProductDetailModule mallProductDetailModule) {
      this.mallProductDetailModule = Preconditions.checkNotNull(mallProductDetailModule);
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
