/*
 * Wires AddAddressActivity's dependencies: initialize turns six AppComponent accessors into
 * providers, chains them through the model, the AddAdressModule bindings and the presenter
 * factory, and ends with the members injector that inject uses. The Builder must receive both the
 * module and the AppComponent before build(), since the constructor runs initialize at once and
 * reads both. No model, view or presenter is created until a provider is first asked.
 */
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
    // Method references defer to the parent: each get() calls the AppComponent accessor again, so
    // these providers add no caching of their own.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // DoubleCheck memoizes: the first get() builds AddAdressModel from the repository manager,
    // Gson and Application, and every later get() returns that instance.
    this.addAdressModelProvider = DoubleCheck.provider(AddAdressModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's model method runs at most once and receives the memoized AddAdressModel as its
    // input.
    this.provideAddAdressModelProvider =
        DoubleCheck.provider(
            AddAdressModule_ProvideAddAdressModelFactory.create(builder.addAdressModule, addAdressModelProvider));
    // The view depends only on the module instance given to the Builder.
    this.provideAddAdressViewProvider =
        DoubleCheck.provider(AddAdressModule_ProvideAddAdressViewFactory.create(builder.addAdressModule));
    // Argument order must match AddAdressPresenter_Factory.create: model, view, error handler,
    // application, image loader, app manager.
    this.addAdressPresenterProvider =
        DoubleCheck.provider(
            AddAdressPresenter_Factory.create(
                provideAddAdressModelProvider,
                provideAddAdressViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Built last because it needs the finished presenter provider.
    this.addAddressActivityMembersInjector = AddAddressActivity_MembersInjector.create(addAdressPresenterProvider);
  }

  @Override
  public void inject(AddAddressActivity activity) {
    // Injecting twice through one component hands over the same presenter, because its provider is
    // memoized.
    addAddressActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddAdressModule addAdressModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run before construction, because initialize dereferences builder.appComponent
     * and hands builder.addAdressModule to the factories.
     */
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
      // A null argument throws NullPointerException here, so build() only ever finds fields that
      // were never set.
      this.addAdressModule = Preconditions.checkNotNull(addAdressModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
