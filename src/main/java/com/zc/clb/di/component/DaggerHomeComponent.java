/*
 * Supplies HomeFragment with a HomePresenter, building its dependencies from a HomeModule and an
 * AppComponent. The Builder requires both inputs, and initialize links app services into
 * HomeModel, the module's model and view bindings, and the presenter. Each of those is cached once
 * per component and created lazily on the first inject() call.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.HomeModule;
import com.zc.clb.di.module.HomeModule_ProvideHomeModelFactory;
import com.zc.clb.di.module.HomeModule_ProvideHomeViewFactory;
import com.zc.clb.mvp.contract.HomeContract;
import com.zc.clb.mvp.model.HomeModel;
import com.zc.clb.mvp.model.HomeModel_Factory;
import com.zc.clb.mvp.presenter.HomePresenter;
import com.zc.clb.mvp.presenter.HomePresenter_Factory;
import com.zc.clb.mvp.ui.fragment.HomeFragment;
import com.zc.clb.mvp.ui.fragment.HomeFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds HomeComponent on top of AppComponent: every binding is scoped to this component, so one
 * HomePresenter (with one HomeModel) serves the HomeFragment it injects.
 */
public final class DaggerHomeComponent implements HomeComponent {
  /**
   * Delegates every get() to AppComponent.repositoryManager(); the same pattern holds for the five
   * app-level fields below it.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<HomeModel> homeModelProvider;

  private Provider<HomeContract.Model> provideHomeModelProvider;

  private Provider<HomeContract.View> provideHomeViewProvider;

  /**
   * Cached, so each get() after the first returns the same HomePresenter.
   */
  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields as they stand when it is created, so these
   * assignments must keep this order.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // Only the repository manager, Gson and Application go into HomeModel; it is built once per
    // component.
    this.homeModelProvider = DoubleCheck.provider(HomeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideHomeModelProvider =
        DoubleCheck.provider(
            HomeModule_ProvideHomeModelFactory.create(builder.homeModule, homeModelProvider));
    this.provideHomeViewProvider =
        DoubleCheck.provider(HomeModule_ProvideHomeViewFactory.create(builder.homeModule));
    // The presenter reads the module's contract bindings, plus four app-level providers passed
    // straight through.
    this.homePresenterProvider =
        DoubleCheck.provider(
            HomePresenter_Factory.create(
                provideHomeModelProvider,
                provideHomeViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // The injector stores the presenter provider, which defers the presenter's construction until
    // inject().
    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(homePresenterProvider);
  }

  /**
   * The first call builds the presenter chain, and any later call, even for another HomeFragment,
   * reuses that same presenter.
   */
  @Override
  public void inject(HomeFragment fragment) {
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HomeModule homeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Reports HomeModule first if both inputs are missing; each call returns a fresh component
     * with its own graph.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    /**
     * Preconditions rejects null at once, and a repeated call overwrites the earlier module.
     */
    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
