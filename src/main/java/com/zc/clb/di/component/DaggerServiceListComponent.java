/*
 * Assembles the service list screen's objects with Dagger. The Builder takes a ServiceListModule
 * and an AppComponent, and build() checks that both are set. initialize() then chains providers
 * from the AppComponent services through the model and view to the presenter. Afterward callers
 * use only inject(), which hands the activity to a members injector holding the presenter
 * provider. initialize() only links providers; models, views and presenters are made on the first
 * get() that needs them.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.ServiceListModule;
import com.zc.clb.di.module.ServiceListModule_ProvideServiceListModelFactory;
import com.zc.clb.di.module.ServiceListModule_ProvideServiceListViewFactory;
import com.zc.clb.mvp.contract.ServiceListContract;
import com.zc.clb.mvp.model.ServiceListModel;
import com.zc.clb.mvp.model.ServiceListModel_Factory;
import com.zc.clb.mvp.presenter.ServiceListPresenter;
import com.zc.clb.mvp.presenter.ServiceListPresenter_Factory;
import com.zc.clb.mvp.ui.activity.ServiceListActivity;
import com.zc.clb.mvp.ui.activity.ServiceListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ServiceListComponent on top of AppComponent: every binding is scoped to this component, so one
 * ServiceListPresenter (with one ServiceListModel) serves the ServiceListActivity it injects.
 */
public final class DaggerServiceListComponent implements ServiceListComponent {
  /**
   * Calls AppComponent.repositoryManager() on every get() and keeps nothing at this level; the
   * same holds for the five AppComponent providers below.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ServiceListModel> serviceListModelProvider;

  private Provider<ServiceListContract.Model> provideServiceListModelProvider;

  private Provider<ServiceListContract.View> provideServiceListViewProvider;

  private Provider<ServiceListPresenter> serviceListPresenterProvider;

  private MembersInjector<ServiceListActivity> serviceListActivityMembersInjector;

  private DaggerServiceListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the provider fields as they stand at that moment, so
   * moving a line above the assignment it reads would pass null into the chain.
   */
  private void initialize(final Builder builder) {
    // The bound method reference evaluates builder.appComponent once, here, so later changes to
    // the Builder don't reach this component; build() has already ruled out null.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // Example: the first presenter lookup asks this provider, which builds a ServiceListModel from
    // one repository manager, Gson and Application and keeps it; any later lookup returns that
    // same object.
    this.serviceListModelProvider = DoubleCheck.provider(ServiceListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideServiceListModelProvider =
        DoubleCheck.provider(
            ServiceListModule_ProvideServiceListModelFactory.create(builder.serviceListModule, serviceListModelProvider));
    this.provideServiceListViewProvider =
        DoubleCheck.provider(ServiceListModule_ProvideServiceListViewFactory.create(builder.serviceListModule));
    // The presenter gets the contract-typed model and view plus four AppComponent services, and
    // DoubleCheck keeps the first presenter for the life of this component.
    this.serviceListPresenterProvider =
        DoubleCheck.provider(
            ServiceListPresenter_Factory.create(
                provideServiceListModelProvider,
                provideServiceListViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.serviceListActivityMembersInjector = ServiceListActivity_MembersInjector.create(serviceListPresenterProvider);
  }

  /**
   * Field injection is left to the members injector, which was built from
   * serviceListPresenterProvider, and that provider returns one cached presenter per component.
   */
  @Override
  public void inject(ServiceListActivity activity) {
    serviceListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ServiceListModule serviceListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so with neither set the message names
     * ServiceListModule. Each call makes a fresh component with its own cached model and
     * presenter, sharing only this Builder's module and AppComponent.
     */
    public ServiceListComponent build() {
      if (serviceListModule == null) {
        throw new IllegalStateException(ServiceListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceListComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null at once, so the
     * IllegalStateException in build() only fires for a setter that was never called; calling
     * again replaces the earlier value.
     */
    public Builder serviceListModule(ServiceListModule serviceListModule) {
      this.serviceListModule = Preconditions.checkNotNull(serviceListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
