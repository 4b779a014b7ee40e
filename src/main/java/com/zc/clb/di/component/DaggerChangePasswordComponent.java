/*
 * Assembles the dependency graph that injects ChangePasswordActivity. AppComponent supplies the
 * shared services (repository manager, Gson, Application, RxErrorHandler, ImageLoader,
 * AppManager), and ChangePasswordModule supplies the model binding and the view. initialize()
 * links these into a presenter provider that a members injector hands to the activity. Objects are
 * created lazily, on the first inject call, not when build() returns.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.ChangePasswordModule;
import com.zc.clb.di.module.ChangePasswordModule_ProvideChangePasswordModelFactory;
import com.zc.clb.di.module.ChangePasswordModule_ProvideChangePasswordViewFactory;
import com.zc.clb.mvp.contract.ChangePasswordContract;
import com.zc.clb.mvp.model.ChangePasswordModel;
import com.zc.clb.mvp.model.ChangePasswordModel_Factory;
import com.zc.clb.mvp.presenter.ChangePasswordPresenter;
import com.zc.clb.mvp.presenter.ChangePasswordPresenter_Factory;
import com.zc.clb.mvp.ui.activity.ChangePasswordActivity;
import com.zc.clb.mvp.ui.activity.ChangePasswordActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ChangePasswordComponent on top of AppComponent: every binding is scoped to this component, so one
 * ChangePasswordPresenter (with one ChangePasswordModel) serves the ChangePasswordActivity it injects.
 */
public final class DaggerChangePasswordComponent implements ChangePasswordComponent {
  /**
   * The first six providers store no instance; they forward to AppComponent on each get(), so any
   * reuse of those services depends on AppComponent itself.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ChangePasswordModel> changePasswordModelProvider;

  private Provider<ChangePasswordContract.Model> provideChangePasswordModelProvider;

  private Provider<ChangePasswordContract.View> provideChangePasswordViewProvider;

  /**
   * Memoized presenter provider; this is the only thing the activity injector is given.
   */
  private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

  private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;

  private DaggerChangePasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are filled top-down because each factory keeps the provider references it receives.
   * Moving a consumer above the line that assigns its input would hand that factory null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // The model is built once per component from three AppComponent services, and later get()
    // calls return the same object.
    this.changePasswordModelProvider = DoubleCheck.provider(ChangePasswordModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideChangePasswordModelProvider =
        DoubleCheck.provider(
            ChangePasswordModule_ProvideChangePasswordModelFactory.create(builder.changePasswordModule, changePasswordModelProvider));
    // The view binding depends only on the module instance and takes nothing from AppComponent.
    this.provideChangePasswordViewProvider =
        DoubleCheck.provider(ChangePasswordModule_ProvideChangePasswordViewFactory.create(builder.changePasswordModule));
    // The Application provider feeds both the model and the presenter, and both read the same
    // AppComponent method.
    this.changePasswordPresenterProvider =
        DoubleCheck.provider(
            ChangePasswordPresenter_Factory.create(
                provideChangePasswordModelProvider,
                provideChangePasswordViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.changePasswordActivityMembersInjector = ChangePasswordActivity_MembersInjector.create(changePasswordPresenterProvider);
  }

  /**
   * Building the presenter here also builds the contract model, the concrete model and the view if
   * this is the component's first inject.
   */
  @Override
  public void inject(ChangePasswordActivity activity) {
    changePasswordActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ChangePasswordModule changePasswordModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: with only changePasswordModule set, the second check throws IllegalStateException
     * with the message "com.jess.arms.di.component.AppComponent must be set".
     */
    public ChangePasswordComponent build() {
      if (changePasswordModule == null) {
        throw new IllegalStateException(ChangePasswordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangePasswordComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException. Returning this lets the calls chain, as in
     * builder().changePasswordModule(m).appComponent(c).build().
     */
    public Builder changePasswordModule(ChangePasswordModule changePasswordModule) {
      this.changePasswordModule = Preconditions.checkNotNull(changePasswordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
