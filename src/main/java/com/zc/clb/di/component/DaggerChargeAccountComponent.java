package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.ChargeAccountModule;
import com.zc.clb.di.module.ChargeAccountModule_ProvideChargeAccountModelFactory;
import com.zc.clb.di.module.ChargeAccountModule_ProvideChargeAccountViewFactory;
import com.zc.clb.mvp.contract.ChargeAccountContract;
import com.zc.clb.mvp.model.ChargeAccountModel;
import com.zc.clb.mvp.model.ChargeAccountModel_Factory;
import com.zc.clb.mvp.presenter.ChargeAccountPresenter;
import com.zc.clb.mvp.presenter.ChargeAccountPresenter_Factory;
import com.zc.clb.mvp.ui.activity.ChargeAccountActivity;
import com.zc.clb.mvp.ui.activity.ChargeAccountActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ChargeAccountComponent on top of AppComponent: every binding is scoped to this component, so one
 * ChargeAccountPresenter (with one ChargeAccountModel) serves the ChargeAccountActivity it injects.
 */
public final class DaggerChargeAccountComponent implements ChargeAccountComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ChargeAccountModel> chargeAccountModelProvider;

  private Provider<ChargeAccountContract.Model> provideChargeAccountModelProvider;

  private Provider<ChargeAccountContract.View> provideChargeAccountViewProvider;

  private Provider<ChargeAccountPresenter> chargeAccountPresenterProvider;

  private MembersInjector<ChargeAccountActivity> chargeAccountActivityMembersInjector;

  private DaggerChargeAccountComponent(Builder builder) {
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
    this.chargeAccountModelProvider = DoubleCheck.provider(ChargeAccountModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideChargeAccountModelProvider =
        DoubleCheck.provider(
            ChargeAccountModule_ProvideChargeAccountModelFactory.create(builder.chargeAccountModule, chargeAccountModelProvider));
    this.provideChargeAccountViewProvider =
        DoubleCheck.provider(ChargeAccountModule_ProvideChargeAccountViewFactory.create(builder.chargeAccountModule));
    this.chargeAccountPresenterProvider =
        DoubleCheck.provider(
            ChargeAccountPresenter_Factory.create(
                provideChargeAccountModelProvider,
                provideChargeAccountViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.chargeAccountActivityMembersInjector = ChargeAccountActivity_MembersInjector.create(chargeAccountPresenterProvider);
  }

  @Override
  public void inject(ChargeAccountActivity activity) {
    chargeAccountActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ChargeAccountModule chargeAccountModule;

    private AppComponent appComponent;

    private Builder() {}

    public ChargeAccountComponent build() {
      if (chargeAccountModule == null) {
        throw new IllegalStateException(ChargeAccountModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChargeAccountComponent(this);
    }

    public Builder chargeAccountModule(ChargeAccountModule chargeAccountModule) {
      this.chargeAccountModule = Preconditions.checkNotNull(chargeAccountModule);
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
