/*
 * Connects the supplier activity to its presenter through Dagger. The Builder takes a
 * SupplierModule and an AppComponent, and build() checks both and constructs the component.
 * initialize() chains the AppComponent services to SupplierModel, then to the module's model and
 * view bindings, then to SupplierPresenter. After that, inject() is the component's sole
 * operation.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.SupplierModule;
import com.zc.clb.di.module.SupplierModule_ProvideSupplierModelFactory;
import com.zc.clb.di.module.SupplierModule_ProvideSupplierViewFactory;
import com.zc.clb.mvp.contract.SupplierContract;
import com.zc.clb.mvp.model.SupplierModel;
import com.zc.clb.mvp.model.SupplierModel_Factory;
import com.zc.clb.mvp.presenter.SupplierPresenter;
import com.zc.clb.mvp.presenter.SupplierPresenter_Factory;
import com.zc.clb.mvp.ui.activity.SupplierActivity;
import com.zc.clb.mvp.ui.activity.SupplierActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds SupplierComponent on top of AppComponent: every binding is scoped to this component, so one
 * SupplierPresenter (with one SupplierModel) serves the SupplierActivity it injects.
 */
public final class DaggerSupplierComponent implements SupplierComponent {
  /**
   * Forwards each get() to AppComponent.repositoryManager() without storing the result.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<SupplierModel> supplierModelProvider;

  /**
   * The model as the presenter sees it: produced through SupplierModule from the cached
   * SupplierModel provider, then cached itself.
   */
  private Provider<SupplierContract.Model> provideSupplierModelProvider;

  private Provider<SupplierContract.View> provideSupplierViewProvider;

  private Provider<SupplierPresenter> supplierPresenterProvider;

  private MembersInjector<SupplierActivity> supplierActivityMembersInjector;

  private DaggerSupplierComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating this component; both Builder setters must be called before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Bound method references like this one fix builder.appComponent at this moment, so all six
    // share the AppComponent checked in build().
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // Example: asking for the presenter twice builds SupplierModel once, from the repository
    // manager, Gson and Application read on that first request.
    this.supplierModelProvider = DoubleCheck.provider(SupplierModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideSupplierModelProvider =
        DoubleCheck.provider(
            SupplierModule_ProvideSupplierModelFactory.create(builder.supplierModule, supplierModelProvider));
    this.provideSupplierViewProvider =
        DoubleCheck.provider(SupplierModule_ProvideSupplierViewFactory.create(builder.supplierModule));
    // The presenter is built from the cached model and view plus RxErrorHandler, Application,
    // ImageLoader and AppManager; DoubleCheck keeps the first instance for the component's
    // lifetime.
    this.supplierPresenterProvider =
        DoubleCheck.provider(
            SupplierPresenter_Factory.create(
                provideSupplierModelProvider,
                provideSupplierViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Must come last: it wraps the presenter provider, which has to be assigned first or the
    // injector would receive null.
    this.supplierActivityMembersInjector = SupplierActivity_MembersInjector.create(supplierPresenterProvider);
  }

  @Override
  public void inject(SupplierActivity activity) {
    supplierActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SupplierModule supplierModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing SupplierModule is reported before a missing AppComponent. Each build() returns a
     * distinct component, so two components made from one Builder hold separate presenters.
     */
    public SupplierComponent build() {
      if (supplierModule == null) {
        throw new IllegalStateException(SupplierModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSupplierComponent(this);
    }

    public Builder supplierModule(SupplierModule supplierModule) {
      this.supplierModule = Preconditions.checkNotNull(supplierModule);
      return this;
    }

    /**
     * Preconditions.checkNotNull turns a null argument into an immediate NullPointerException,
     * which leaves the checks in build() to catch only setters never called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
