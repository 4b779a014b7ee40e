package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.PaySelectModule;
import com.zc.clb.di.module.PaySelectModule_ProvidePaySelectModelFactory;
import com.zc.clb.di.module.PaySelectModule_ProvidePaySelectViewFactory;
import com.zc.clb.mvp.contract.PaySelectContract;
import com.zc.clb.mvp.model.PaySelectModel;
import com.zc.clb.mvp.model.PaySelectModel_Factory;
import com.zc.clb.mvp.presenter.PaySelectPresenter;
import com.zc.clb.mvp.presenter.PaySelectPresenter_Factory;
import com.zc.clb.mvp.ui.activity.PaySelectActivity;
import com.zc.clb.mvp.ui.activity.PaySelectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds PaySelectComponent on top of AppComponent: every binding is scoped to this component, so one
 * PaySelectPresenter (with one PaySelectModel) serves the PaySelectActivity it injects.
 */
public final class DaggerPaySelectComponent implements PaySelectComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<PaySelectModel> paySelectModelProvider;

  private Provider<PaySelectContract.Model> providePaySelectModelProvider;

  private Provider<PaySelectContract.View> providePaySelectViewProvider;

  private Provider<PaySelectPresenter> paySelectPresenterProvider;

  private MembersInjector<PaySelectActivity> paySelectActivityMembersInjector;

  private DaggerPaySelectComponent(Builder builder) {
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
    this.paySelectModelProvider = DoubleCheck.provider(PaySelectModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.providePaySelectModelProvider =
        DoubleCheck.provider(
            PaySelectModule_ProvidePaySelectModelFactory.create(builder.paySelectModule, paySelectModelProvider));
    this.providePaySelectViewProvider =
        DoubleCheck.provider(PaySelectModule_ProvidePaySelectViewFactory.create(builder.paySelectModule));
    this.paySelectPresenterProvider =
        DoubleCheck.provider(
            PaySelectPresenter_Factory.create(
                providePaySelectModelProvider,
                providePaySelectViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.paySelectActivityMembersInjector = PaySelectActivity_MembersInjector.create(paySelectPresenterProvider);
  }

  @Override
  public void inject(PaySelectActivity activity) {
    paySelectActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PaySelectModule paySelectModule;

    private AppComponent appComponent;

    private Builder() {}

    public PaySelectComponent build() {
      if (paySelectModule == null) {
        throw new IllegalStateException(PaySelectModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaySelectComponent(this);
    }

    public Builder paySelectModule(PaySelectModule paySelectModule) {
      this.paySelectModule = Preconditions.checkNotNull(paySelectModule);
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
