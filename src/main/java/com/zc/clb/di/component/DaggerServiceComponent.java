/*
 * Assembles ServiceActivity's presenter, model and view on top of AppComponent. Builder keeps a
 * ServiceModule and an AppComponent, build() throws unless both are set, and initialize creates
 * providers in dependency order. Application-level services are fetched from AppComponent on every
 * get(), while ServiceModel, the module's model and view, and ServicePresenter are memoized with
 * DoubleCheck. inject lets the members injector give the activity its presenter.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.ServiceModule;
import com.zc.clb.di.module.ServiceModule_ProvideServiceModelFactory;
import com.zc.clb.di.module.ServiceModule_ProvideServiceViewFactory;
import com.zc.clb.mvp.contract.ServiceContract;
import com.zc.clb.mvp.model.ServiceModel;
import com.zc.clb.mvp.model.ServiceModel_Factory;
import com.zc.clb.mvp.presenter.ServicePresenter;
import com.zc.clb.mvp.presenter.ServicePresenter_Factory;
import com.zc.clb.mvp.ui.activity.ServiceActivity;
import com.zc.clb.mvp.ui.activity.ServiceActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ServiceComponent on top of AppComponent: every binding is scoped to this component, so one
 * ServicePresenter (with one ServiceModel) serves the ServiceActivity it injects.
 */
public final class DaggerServiceComponent implements ServiceComponent {
  /**
   * AppComponent.repositoryManager() is called on every get(); this and the five providers below
   * add no caching.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ServiceModel> serviceModelProvider;

  private Provider<ServiceContract.Model> provideServiceModelProvider;

  private Provider<ServiceContract.View> provideServiceViewProvider;

  private Provider<ServicePresenter> servicePresenterProvider;

  private MembersInjector<ServiceActivity> serviceActivityMembersInjector;

  private DaggerServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory keeps the provider references it receives, so assignments must come before any
   * factory that uses them, or a null provider would be stored.
   */
  private void initialize(final Builder builder) {
    // The bound receiver builder.appComponent is read here and must be non-null, which build()
    // guarantees.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // The model is created on the first get() from the repository manager, Gson and Application,
    // and DoubleCheck returns it afterwards.
    this.serviceModelProvider = DoubleCheck.provider(ServiceModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // DoubleCheck makes the module's provide method run once per component, so the presenter
    // always sees one model.
    this.provideServiceModelProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideServiceModelFactory.create(builder.serviceModule, serviceModelProvider));
    this.provideServiceViewProvider =
        DoubleCheck.provider(ServiceModule_ProvideServiceViewFactory.create(builder.serviceModule));
    // Model and view come via the memoized providers; the remaining four dependencies come
    // directly from AppComponent.
    this.servicePresenterProvider =
        DoubleCheck.provider(
            ServicePresenter_Factory.create(
                provideServiceModelProvider,
                provideServiceViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.serviceActivityMembersInjector = ServiceActivity_MembersInjector.create(servicePresenterProvider);
  }

  @Override
  public void inject(ServiceActivity activity) {
    // The presenter provider is memoized, so every activity injected through this component gets
    // the same presenter.
    serviceActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ServiceModule serviceModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so it is the one named if both are missing. Each call returns a
     * new component with its own presenter.
     */
    public ServiceComponent build() {
      if (serviceModule == null) {
        throw new IllegalStateException(ServiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServiceComponent(this);
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      // Throws NullPointerException for null; calling it again replaces the stored module.
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
