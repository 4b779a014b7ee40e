/*
 * Assembles the dependencies of PaySelectActivity from an AppComponent and a PaySelectModule. The
 * path runs from builder() through both setters to build(), which validates them and calls
 * initialize. initialize links AppComponent services into a PaySelectModel, adapts it and the
 * module's view to the contract types, and feeds them to the presenter factory. inject() is valid
 * only on a built component and pushes the cached presenter into the activity.
 */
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
  /**
   * Like the five app-level fields after it, this holds a method reference that asks the
   * AppComponent anew on each get().
   */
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

  /**
   * Built last in initialize from the cached presenter provider; inject() delegates to it alone.
   */
  private MembersInjector<PaySelectActivity> paySelectActivityMembersInjector;

  private DaggerPaySelectComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Forming the reference dereferences builder.appComponent, which must be non-null; build() has
    // already checked this.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    this.paySelectModelProvider = DoubleCheck.provider(PaySelectModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's provide method receives the cached PaySelectModel and hands it out as
    // PaySelectContract.Model. The DoubleCheck wrapper keeps that result fixed as well.
    this.providePaySelectModelProvider =
        DoubleCheck.provider(
            PaySelectModule_ProvidePaySelectModelFactory.create(builder.paySelectModule, paySelectModelProvider));
    // The view binding depends only on the module, not on any AppComponent service.
    this.providePaySelectViewProvider =
        DoubleCheck.provider(PaySelectModule_ProvidePaySelectViewFactory.create(builder.paySelectModule));
    // Both contract providers above must already be assigned, since the factory keeps whatever
    // provider objects it receives now.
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
    // The presenter is first created on the first inject() call, not at build(), because
    // DoubleCheck runs its factory only when first asked.
    paySelectActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PaySelectModule paySelectModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each call returns a new component with its own caches, so two builds give two separate
     * presenters.
     */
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

    /**
     * Null is rejected at once, and a repeated call keeps only the last AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
