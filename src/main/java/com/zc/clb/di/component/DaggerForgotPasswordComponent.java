/*
 * Provides dependency injection for ForgotPasswordActivity. A ForgotPasswordModule and an
 * AppComponent, both required, are handed to the Builder. initialize() composes AppComponent's
 * services with the module's model and view bindings into a memoized presenter provider, which
 * inject(activity) uses to fill the activity. The cached model, view and presenter are per
 * component, so a new build() starts with fresh instances.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.ForgotPasswordModule;
import com.zc.clb.di.module.ForgotPasswordModule_ProvideForgotPasswordModelFactory;
import com.zc.clb.di.module.ForgotPasswordModule_ProvideForgotPasswordViewFactory;
import com.zc.clb.mvp.contract.ForgotPasswordContract;
import com.zc.clb.mvp.model.ForgotPasswordModel;
import com.zc.clb.mvp.model.ForgotPasswordModel_Factory;
import com.zc.clb.mvp.presenter.ForgotPasswordPresenter;
import com.zc.clb.mvp.presenter.ForgotPasswordPresenter_Factory;
import com.zc.clb.mvp.ui.activity.ForgotPasswordActivity;
import com.zc.clb.mvp.ui.activity.ForgotPasswordActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ForgotPasswordComponent on top of AppComponent: every binding is scoped to this component, so one
 * ForgotPasswordPresenter (with one ForgotPasswordModel) serves the ForgotPasswordActivity it injects.
 */
public final class DaggerForgotPasswordComponent implements ForgotPasswordComponent {
  /**
   * Not cached here; each get() delegates to AppComponent.repositoryManager().
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * The concrete forgot-password model, produced on demand from three AppComponent providers and
   * then held by DoubleCheck.
   */
  private Provider<ForgotPasswordModel> forgotPasswordModelProvider;

  private Provider<ForgotPasswordContract.Model> provideForgotPasswordModelProvider;

  private Provider<ForgotPasswordContract.View> provideForgotPasswordViewProvider;

  private Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider;

  /**
   * Created last in initialize(), once the presenter provider it wraps exists.
   */
  private MembersInjector<ForgotPasswordActivity> forgotPasswordActivityMembersInjector;

  private DaggerForgotPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Reordering is unsafe. The factory create(...) calls capture the current provider field values,
   * so each field must be set before any line that passes it along.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    this.forgotPasswordModelProvider = DoubleCheck.provider(ForgotPasswordModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideForgotPasswordModelProvider =
        DoubleCheck.provider(
            ForgotPasswordModule_ProvideForgotPasswordModelFactory.create(builder.forgotPasswordModule, forgotPasswordModelProvider));
    // The view provider is fed from the module alone, so the module instance decides which view
    // the presenter receives.
    this.provideForgotPasswordViewProvider =
        DoubleCheck.provider(ForgotPasswordModule_ProvideForgotPasswordViewFactory.create(builder.forgotPasswordModule));
    // Six inputs, in the order the presenter factory expects. Application and AppManager come
    // straight from AppComponent, while model and view come from module-backed providers.
    this.forgotPasswordPresenterProvider =
        DoubleCheck.provider(
            ForgotPasswordPresenter_Factory.create(
                provideForgotPasswordModelProvider,
                provideForgotPasswordViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.forgotPasswordActivityMembersInjector = ForgotPasswordActivity_MembersInjector.create(forgotPasswordPresenterProvider);
  }

  /**
   * On the first call this builds the whole chain (presenter, contract model, concrete model,
   * view). Later calls reuse the cached presenter.
   */
  @Override
  public void inject(ForgotPasswordActivity activity) {
    forgotPasswordActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ForgotPasswordModule forgotPasswordModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Example: builder().appComponent(c).build() with no module throws IllegalStateException
     * naming ForgotPasswordModule's canonical class name followed by " must be set".
     */
    public ForgotPasswordComponent build() {
      if (forgotPasswordModule == null) {
        throw new IllegalStateException(ForgotPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgotPasswordComponent(this);
    }

    public Builder forgotPasswordModule(ForgotPasswordModule forgotPasswordModule) {
      this.forgotPasswordModule = Preconditions.checkNotNull(forgotPasswordModule);
      return this;
    }

    /**
     * Null is refused here with NullPointerException. Setting a new AppComponent before build()
     * replaces the previous one.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
