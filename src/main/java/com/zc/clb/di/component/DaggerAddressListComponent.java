/*
 * Assembles the address-list screen's object graph and injects it into AddressListActivity. A
 * caller obtains a Builder, sets an AddressListModule and an AppComponent, then calls build(),
 * which runs initialize() once through the private constructor. Providers are chained in steps:
 * AppComponent services build the model, the module exposes that model and its view as contract
 * types, and those plus further app services build the presenter. inject() fills the activity from
 * the presenter provider. Nothing is reassigned after construction, so repeated inject calls are
 * allowed.
 */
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
  /**
   * Like the five fields below, this forwards each get() to AppComponent without storing the
   * result.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized concrete model, used only as input to the module's contract binding.
   */
  private Provider<AddressListModel> addressListModelProvider;

  private Provider<AddressListContract.Model> provideAddressListModelProvider;

  private Provider<AddressListContract.View> provideAddressListViewProvider;

  /**
   * Cached after the first get(), so all later requests see one presenter.
   */
  private Provider<AddressListPresenter> addressListPresenterProvider;

  private MembersInjector<AddressListActivity> addressListActivityMembersInjector;

  /**
   * Called from Builder.build after its null checks have passed.
   */
  private DaggerAddressListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment depends on fields set above it; reordering would pass a field that is still
   * null into a factory.
   */
  private void initialize(final Builder builder) {
    // Binding to builder.appComponent here means the builder can be dropped once build() returns.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // The first get() builds the model from the repository manager, Gson and Application;
    // DoubleCheck returns that same object on every later call.
    this.addressListModelProvider = DoubleCheck.provider(AddressListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideAddressListModelProvider =
        DoubleCheck.provider(
            AddressListModule_ProvideAddressListModelFactory.create(builder.addressListModule, addressListModelProvider));
    this.provideAddressListViewProvider =
        DoubleCheck.provider(AddressListModule_ProvideAddressListViewFactory.create(builder.addressListModule));
    // Argument order has to match AddressListPresenter_Factory.create, which takes model, view,
    // then the four app services.
    this.addressListPresenterProvider =
        DoubleCheck.provider(
            AddressListPresenter_Factory.create(
                provideAddressListModelProvider,
                provideAddressListViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Because the presenter provider is memoized, two activities injected by this component share
    // one presenter.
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

    /**
     * The module is checked first: with both fields unset, the message names AddressListModule.
     */
    public AddressListComponent build() {
      if (addressListModule == null) {
        throw new IllegalStateException(AddressListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddressListComponent(this);
    }

    /**
     * Rejects null immediately through checkNotNull; calling again overwrites the earlier module.
     */
    public Builder addressListModule(AddressListModule addressListModule) {
      this.addressListModule = Preconditions.checkNotNull(addressListModule);
      return this;
    }

    /**
     * Same null check as the module setter, returning this for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
