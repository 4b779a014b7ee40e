/*
 * Supplies CommissionActivity with a fully built presenter. The Builder takes a CommissionModule
 * and an AppComponent, build() verifies both, and initialize() turns AppComponent's services plus
 * the module's bindings into a chain of memoized providers ending at the presenter. Only
 * inject(activity) triggers construction, which walks that chain from the presenter down to the
 * model and view.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.CommissionModule;
import com.zc.clb.di.module.CommissionModule_ProvideCommissionModelFactory;
import com.zc.clb.di.module.CommissionModule_ProvideCommissionViewFactory;
import com.zc.clb.mvp.contract.CommissionContract;
import com.zc.clb.mvp.model.CommissionModel;
import com.zc.clb.mvp.model.CommissionModel_Factory;
import com.zc.clb.mvp.presenter.CommissionPresenter;
import com.zc.clb.mvp.presenter.CommissionPresenter_Factory;
import com.zc.clb.mvp.ui.activity.CommissionActivity;
import com.zc.clb.mvp.ui.activity.CommissionActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds CommissionComponent on top of AppComponent: every binding is scoped to this component, so one
 * CommissionPresenter (with one CommissionModel) serves the CommissionActivity it injects.
 */
public final class DaggerCommissionComponent implements CommissionComponent {
  /**
   * Forwards to AppComponent.repositoryManager() on each get(). The model factory is its only
   * consumer in this component.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<CommissionModel> commissionModelProvider;

  /**
   * Contract-typed model, produced by the module from the concrete model; this is the type the
   * presenter factory is given.
   */
  private Provider<CommissionContract.Model> provideCommissionModelProvider;

  private Provider<CommissionContract.View> provideCommissionViewProvider;

  private Provider<CommissionPresenter> commissionPresenterProvider;

  private MembersInjector<CommissionActivity> commissionActivityMembersInjector;

  private DaggerCommissionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The six AppComponent method references come first because the model and presenter factories
   * below read those fields when they are created.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // DoubleCheck.provider wraps the factory so the model is built on the first get() and the same
    // instance is returned afterwards, including across threads.
    this.commissionModelProvider = DoubleCheck.provider(CommissionModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideCommissionModelProvider =
        DoubleCheck.provider(
            CommissionModule_ProvideCommissionModelFactory.create(builder.commissionModule, commissionModelProvider));
    this.provideCommissionViewProvider =
        DoubleCheck.provider(CommissionModule_ProvideCommissionViewFactory.create(builder.commissionModule));
    // The presenter depends on both module-derived bindings and on four AppComponent services, so
    // the module must have been supplied for this graph to resolve.
    this.commissionPresenterProvider =
        DoubleCheck.provider(
            CommissionPresenter_Factory.create(
                provideCommissionModelProvider,
                provideCommissionViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.commissionActivityMembersInjector = CommissionActivity_MembersInjector.create(commissionPresenterProvider);
  }

  /**
   * The same component can inject several activities, but all of them share one presenter because
   * its provider is memoized.
   */
  @Override
  public void inject(CommissionActivity activity) {
    commissionActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CommissionModule commissionModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first and AppComponent second. If both are missing, only the module
     * message is reported, since the first throw ends the call.
     */
    public CommissionComponent build() {
      if (commissionModule == null) {
        throw new IllegalStateException(CommissionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommissionComponent(this);
    }

    /**
     * Later calls overwrite the stored module. Because build() reads the field only when called,
     * the last value set before build() wins.
     */
    public Builder commissionModule(CommissionModule commissionModule) {
      this.commissionModule = Preconditions.checkNotNull(commissionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
