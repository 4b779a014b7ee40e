/*
 * Creates the cancelled-list screen's dependency graph and injects it into CancelledListActivity.
 * The expected sequence is builder(), then setting a CancelledListModule and an AppComponent, then
 * build() and inject(). build() runs initialize() once, where AppComponent services flow into the
 * model, the module wraps the model and provides the view as contract types, and those flow into
 * the presenter along with more app services. inject() fills the activity from the presenter
 * provider. Since fields are written only during construction, one component can be used for
 * several injections.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.CancelledListModule;
import com.zc.clb.di.module.CancelledListModule_ProvideCancelledListModelFactory;
import com.zc.clb.di.module.CancelledListModule_ProvideCancelledListViewFactory;
import com.zc.clb.mvp.contract.CancelledListContract;
import com.zc.clb.mvp.model.CancelledListModel;
import com.zc.clb.mvp.model.CancelledListModel_Factory;
import com.zc.clb.mvp.presenter.CancelledListPresenter;
import com.zc.clb.mvp.presenter.CancelledListPresenter_Factory;
import com.zc.clb.mvp.ui.activity.CancelledListActivity;
import com.zc.clb.mvp.ui.activity.CancelledListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds CancelledListComponent on top of AppComponent: every binding is scoped to this component, so one
 * CancelledListPresenter (with one CancelledListModel) serves the CancelledListActivity it injects.
 */
public final class DaggerCancelledListComponent implements CancelledListComponent {
  /**
   * Each get() on this and the next five providers is forwarded to AppComponent with no caching
   * here.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized concrete model consumed by the module's contract-model binding.
   */
  private Provider<CancelledListModel> cancelledListModelProvider;

  private Provider<CancelledListContract.Model> provideCancelledListModelProvider;

  private Provider<CancelledListContract.View> provideCancelledListViewProvider;

  /**
   * Memoized: all get() calls after the first return the same presenter.
   */
  private Provider<CancelledListPresenter> cancelledListPresenterProvider;

  private MembersInjector<CancelledListActivity> cancelledListActivityMembersInjector;

  /**
   * Only built by Builder.build, once both fields are known to be non-null.
   */
  private DaggerCancelledListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The sequence follows dependencies; moving a line earlier would give a factory a field still
   * holding null.
   */
  private void initialize(final Builder builder) {
    // The reference fixes the AppComponent taken from the builder at build time.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // The first get() builds the model from repository manager, Gson and Application, and
    // DoubleCheck reuses that object for all later calls.
    this.cancelledListModelProvider = DoubleCheck.provider(CancelledListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideCancelledListModelProvider =
        DoubleCheck.provider(
            CancelledListModule_ProvideCancelledListModelFactory.create(builder.cancelledListModule, cancelledListModelProvider));
    // The view provider takes nothing but the module.
    this.provideCancelledListViewProvider =
        DoubleCheck.provider(CancelledListModule_ProvideCancelledListViewFactory.create(builder.cancelledListModule));
    // Provider order must match CancelledListPresenter_Factory.create's signature: model, view,
    // error handler, Application, image loader, app manager.
    this.cancelledListPresenterProvider =
        DoubleCheck.provider(
            CancelledListPresenter_Factory.create(
                provideCancelledListModelProvider,
                provideCancelledListViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // The injector reads the memoized presenter provider, so two injected activities receive the
    // same presenter.
    this.cancelledListActivityMembersInjector = CancelledListActivity_MembersInjector.create(cancelledListPresenterProvider);
  }

  @Override
  public void inject(CancelledListActivity activity) {
    cancelledListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CancelledListModule cancelledListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * CancelledListModule is checked first and so is the one named when neither dependency has
     * been set.
     */
    public CancelledListComponent build() {
      if (cancelledListModule == null) {
        throw new IllegalStateException(CancelledListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCancelledListComponent(this);
    }

    /**
     * A null argument fails at once through checkNotNull; repeat calls overwrite the earlier
     * module.
     */
    public Builder cancelledListModule(CancelledListModule cancelledListModule) {
      this.cancelledListModule = Preconditions.checkNotNull(cancelledListModule);
      return this;
    }

    /**
     * Null-checked on entry; returns this so setters chain.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
