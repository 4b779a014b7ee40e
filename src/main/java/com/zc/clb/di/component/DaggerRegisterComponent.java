/*
 * Wires RegisterActivity to its presenter. Builder takes a RegisterModule and an AppComponent,
 * build() refuses to continue unless both are set, and initialize chains the providers so each
 * dependency exists before the factory that needs it. Application-level services are pulled from
 * AppComponent on every get(), while RegisterModel, the module's model and view bindings, and
 * RegisterPresenter are memoized with DoubleCheck. inject passes the activity to the members
 * injector built last.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.RegisterModule;
import com.zc.clb.di.module.RegisterModule_ProvideRegisterModelFactory;
import com.zc.clb.di.module.RegisterModule_ProvideRegisterViewFactory;
import com.zc.clb.mvp.contract.RegisterContract;
import com.zc.clb.mvp.model.RegisterModel;
import com.zc.clb.mvp.model.RegisterModel_Factory;
import com.zc.clb.mvp.presenter.RegisterPresenter;
import com.zc.clb.mvp.presenter.RegisterPresenter_Factory;
import com.zc.clb.mvp.ui.activity.RegisterActivity;
import com.zc.clb.mvp.ui.activity.RegisterActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds RegisterComponent on top of AppComponent: every binding is scoped to this component, so one
 * RegisterPresenter (with one RegisterModel) serves the RegisterActivity it injects.
 */
public final class DaggerRegisterComponent implements RegisterComponent {
  /**
   * A lambda over AppComponent.repositoryManager(), not cached here; the next five providers
   * follow the same pattern.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<RegisterModel> registerModelProvider;

  private Provider<RegisterContract.Model> provideRegisterModelProvider;

  private Provider<RegisterContract.View> provideRegisterViewProvider;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private DaggerRegisterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory is given the provider fields as they stand at that moment, so reordering these
   * assignments would hand null providers to later factories.
   */
  private void initialize(final Builder builder) {
    // The bound receiver builder.appComponent is evaluated here; build() has already ensured it is
    // non-null.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // The first get() builds the model from the repository manager, Gson and Application;
    // DoubleCheck returns that same instance afterwards.
    this.registerModelProvider = DoubleCheck.provider(RegisterModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's provide method runs at most once per component because DoubleCheck caches its
    // result.
    this.provideRegisterModelProvider =
        DoubleCheck.provider(
            RegisterModule_ProvideRegisterModelFactory.create(builder.registerModule, registerModelProvider));
    this.provideRegisterViewProvider =
        DoubleCheck.provider(RegisterModule_ProvideRegisterViewFactory.create(builder.registerModule));
    // Model and view arrive through the memoized providers above, and the remaining four
    // dependencies come straight from AppComponent.
    this.registerPresenterProvider =
        DoubleCheck.provider(
            RegisterPresenter_Factory.create(
                provideRegisterModelProvider,
                provideRegisterViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.registerActivityMembersInjector = RegisterActivity_MembersInjector.create(registerPresenterProvider);
  }

  @Override
  public void inject(RegisterActivity activity) {
    // Activities injected through the same component share one presenter instance.
    registerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module check runs first, so with both fields missing the message names only the module.
     * Repeated calls give separate components, each with its own presenter.
     */
    public RegisterComponent build() {
      if (registerModule == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    public Builder registerModule(RegisterModule registerModule) {
      // Rejects null with NullPointerException; a repeat call overwrites the stored module.
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
