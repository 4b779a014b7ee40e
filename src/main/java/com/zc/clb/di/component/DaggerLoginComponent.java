/*
 * Assembles the login screen's object graph and injects it into a LoginActivity. Builder collects
 * a LoginModule and an AppComponent, and build() refuses to continue unless both are set. The
 * private constructor then runs initialize once to wire the providers. Shared services are read
 * through AppComponent, while the model, the contract bindings and the presenter are memoized per
 * component instance.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.LoginModule;
import com.zc.clb.di.module.LoginModule_ProvideLoginModelFactory;
import com.zc.clb.di.module.LoginModule_ProvideLoginViewFactory;
import com.zc.clb.mvp.contract.LoginContract;
import com.zc.clb.mvp.model.LoginModel;
import com.zc.clb.mvp.model.LoginModel_Factory;
import com.zc.clb.mvp.presenter.LoginPresenter;
import com.zc.clb.mvp.presenter.LoginPresenter_Factory;
import com.zc.clb.mvp.ui.activity.LoginActivity;
import com.zc.clb.mvp.ui.activity.LoginActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds LoginComponent on top of AppComponent: every binding is scoped to this component, so one
 * LoginPresenter (with one LoginModel) serves the LoginActivity it injects.
 */
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Each of the six AppComponent-backed providers is a method reference, so every get() calls
   * through to AppComponent and caches nothing here.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<LoginModel> loginModelProvider;

  private Provider<LoginContract.Model> provideLoginModelProvider;

  private Provider<LoginContract.View> provideLoginViewProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // DoubleCheck makes the first get() build the LoginModel, and every later get() on this
    // component returns that same instance, with locking so concurrent first calls still share
    // one.
    this.loginModelProvider = DoubleCheck.provider(LoginModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Assignment order matters: each create call captures the provider fields as they stand at
    // that moment, so moving a line above the one that assigns its input would wire in null.
    this.provideLoginModelProvider =
        DoubleCheck.provider(
            LoginModule_ProvideLoginModelFactory.create(builder.loginModule, loginModelProvider));
    this.provideLoginViewProvider =
        DoubleCheck.provider(LoginModule_ProvideLoginViewFactory.create(builder.loginModule));
    this.loginPresenterProvider =
        DoubleCheck.provider(
            LoginPresenter_Factory.create(
                provideLoginModelProvider,
                provideLoginViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);
  }

  @Override
  public void inject(LoginActivity activity) {
    // The presenter provider is memoized, so a second activity injected by the same component
    // receives the same presenter, while a component from a fresh builder() gets its own.
    loginActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so with nothing set the message reads
     * "com.zc.clb.di.module.LoginModule must be set" and the AppComponent check is never reached.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * Null is rejected here with a NullPointerException rather than at build(), and a second call
     * replaces the earlier module.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
