package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.AddressListModule;
import com.zc.clb.di.module.AddressListModule_ProvideAddressListModelFactory;
import com.zc.clb.di.module.AddressListModule_ProvideAddressListViewFactory;
import com.zc.clb.mvp.contract.AddressListContract;
import com.zc.clb.mvp.model.AddressListModel;
import com.zc.clb.mvp.model.AddressListModel_Factory;
import com.zc.clb.mvp.presenter.AddressListPresenter;
import com.zc.clb.mvp.presenter.AddressListPresenter_Factory;
import com.zc.clb.mvp.ui.activity.AddressListActivity;
import com.zc.clb.mvp.ui.activity.AddressListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds AddressListComponent on top of AppComponent: every binding is scoped to this component, so one
 * AddressListPresenter (with one AddressListModel) serves the AddressListActivity it injects.
 */
public final class DaggerAddressListComponent implements AddressListComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<AddressListModel> addressListModelProvider;

  private Provider<AddressListContract.Model> provideAddressListModelProvider;

  private Provider<AddressListContract.View> provideAddressListViewProvider;

  private Provider<AddressListPresenter> addressListPresenterProvider;

  private MembersInjector<AddressListActivity> addressListActivityMembersInjector;

  private DaggerAddressListComponent(Builder builder) {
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
    this.addressListModelProvider = DoubleCheck.provider(AddressListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideAddressListModelProvider =
        DoubleCheck.provider(
            AddressListModule_ProvideAddressListModelFactory.create(builder.addressListModule, addressListModelProvider));
    this.provideAddressListViewProvider =
        DoubleCheck.provider(AddressListModule_ProvideAddressListViewFactory.create(builder.addressListModule));
    this.addressListPresenterProvider =
        DoubleCheck.provider(
            AddressListPresenter_Factory.create(
                provideAddressListModelProvider,
                provideAddressListViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.addressListActivityMembersInjector = AddressListActivity_MembersInjector.create(addressListPresenterProvider);
  }

  @Override
  public void inject(AddressListActivity activity) {
    addressListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddressListModule addressListModule;

    private AppComponent appComponent;

    private Builder() {}

    public AddressListComponent build() {
      if (addressListModule == null) {
        throw new IllegalStateException(AddressListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddressListComponent(this);
    }

    public Builder addressListModule(AddressListModule addressListModule) {
      this.addressListModule = Preconditions.checkNotNull(addressListModule);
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
