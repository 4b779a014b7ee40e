package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.AddAdressModule;
import com.zc.clb.di.module.AddAdressModule_ProvideAddAdressModelFactory;
import com.zc.clb.di.module.AddAdressModule_ProvideAddAdressViewFactory;
import com.zc.clb.mvp.contract.AddAdressContract;
import com.zc.clb.mvp.model.AddAdressModel;
import com.zc.clb.mvp.model.AddAdressModel_Factory;
import com.zc.clb.mvp.presenter.AddAdressPresenter;
import com.zc.clb.mvp.presenter.AddAdressPresenter_Factory;
import com.zc.clb.mvp.ui.activity.AddAddressActivity;
import com.zc.clb.mvp.ui.activity.AddAddressActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds AddAdressComponent on top of AppComponent: every binding is scoped to this component, so one
 * AddAdressPresenter (with one AddAdressModel) serves the AddAddressActivity it injects.
 */
public final class DaggerAddAdressComponent implements AddAdressComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<AddAdressModel> addAdressModelProvider;

  private Provider<AddAdressContract.Model> provideAddAdressModelProvider;

  private Provider<AddAdressContract.View> provideAddAdressViewProvider;

  private Provider<AddAdressPresenter> addAdressPresenterProvider;

  private MembersInjector<AddAddressActivity> addAddressActivityMembersInjector;

  private DaggerAddAdressComponent(Builder builder) {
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
    this.addAdressModelProvider = DoubleCheck.provider(AddAdressModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideAddAdressModelProvider =
        DoubleCheck.provider(
            AddAdressModule_ProvideAddAdressModelFactory.create(builder.addAdressModule, addAdressModelProvider));
    this.provideAddAdressViewProvider =
        DoubleCheck.provider(AddAdressModule_ProvideAddAdressViewFactory.create(builder.addAdressModule));
    this.addAdressPresenterProvider =
        DoubleCheck.provider(
            AddAdressPresenter_Factory.create(
                provideAddAdressModelProvider,
                provideAddAdressViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.addAddressActivityMembersInjector = AddAddressActivity_MembersInjector.create(addAdressPresenterProvider);
  }

  @Override
  public void inject(AddAddressActivity activity) {
    addAddressActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddAdressModule addAdressModule;

    private AppComponent appComponent;

    private Builder() {}

    public AddAdressComponent build() {
      if (addAdressModule == null) {
        throw new IllegalStateException(AddAdressModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddAdressComponent(this);
    }

    public Builder addAdressModule(AddAdressModule addAdressModule) {
      this.addAdressModule = Preconditions.checkNotNull(addAdressModule);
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
