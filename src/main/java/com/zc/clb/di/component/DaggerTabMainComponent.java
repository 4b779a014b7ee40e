/*
 * Assembles the TabMainActivity object graph. A Builder collects a TabMainModule and an
 * AppComponent, and build() checks that both are present before initialize() wires the providers
 * in dependency order. inject() then hands the presenter to the activity. App-wide objects are
 * fetched from AppComponent on each request, while the model, its contract form, the view and the
 * presenter are each created once per component, on first use.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.TabMainModule;
import com.zc.clb.di.module.TabMainModule_ProvideTabMainModelFactory;
import com.zc.clb.di.module.TabMainModule_ProvideTabMainViewFactory;
import com.zc.clb.mvp.contract.TabMainContract;
import com.zc.clb.mvp.model.TabMainModel;
import com.zc.clb.mvp.model.TabMainModel_Factory;
import com.zc.clb.mvp.presenter.TabMainPresenter;
import com.zc.clb.mvp.presenter.TabMainPresenter_Factory;
import com.zc.clb.mvp.ui.activity.TabMainActivity;
import com.zc.clb.mvp.ui.activity.TabMainActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds TabMainComponent on top of AppComponent: every binding is scoped to this component, so one
 * TabMainPresenter (with one TabMainModel) serves the TabMainActivity it injects.
 */
public final class DaggerTabMainComponent implements TabMainComponent {
  /**
   * Holds a bound method reference on AppComponent, so each get() calls through to it; this
   * component adds no caching for these six app-wide providers.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Caches the concrete model; it is passed into the module's model factory, so the presenter
   * receives the same TabMainModel instance.
   */
  private Provider<TabMainModel> tabMainModelProvider;

  private Provider<TabMainContract.Model> provideTabMainModelProvider;

  private Provider<TabMainContract.View> provideTabMainViewProvider;

  private Provider<TabMainPresenter> tabMainPresenterProvider;

  private MembersInjector<TabMainActivity> tabMainActivityMembersInjector;

  private DaggerTabMainComponent(Builder builder) {
    // The constructor is private and only reached from build(), so both builder fields are known
    // to be non-null here.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The receiver builder.appComponent is captured now, so later setter calls on the Builder do
    // not change this component.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // Each factory receives the current field values, so these assignments must come after the
    // fields they read; moving this line above the AppComponent assignments would pass null
    // providers. DoubleCheck runs the factory on the first get() only and returns the cached model
    // afterwards.
    this.tabMainModelProvider = DoubleCheck.provider(TabMainModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideTabMainModelProvider =
        DoubleCheck.provider(
            TabMainModule_ProvideTabMainModelFactory.create(builder.tabMainModule, tabMainModelProvider));
    this.provideTabMainViewProvider =
        DoubleCheck.provider(TabMainModule_ProvideTabMainViewFactory.create(builder.tabMainModule));
    // Arguments must stay in the order TabMainPresenter_Factory.create declares. The first get()
    // builds the whole chain; two inject calls therefore create one TabMainModel and one
    // TabMainPresenter.
    this.tabMainPresenterProvider =
        DoubleCheck.provider(
            TabMainPresenter_Factory.create(
                provideTabMainModelProvider,
                provideTabMainViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.tabMainActivityMembersInjector = TabMainActivity_MembersInjector.create(tabMainPresenterProvider);
  }

  /**
   * Fills the activity's injected members from tabMainPresenterProvider; repeated calls, even with
   * other activity instances, reuse the one cached presenter.
   */
  @Override
  public void inject(TabMainActivity activity) {
    tabMainActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TabMainModule tabMainModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing setter call fails here with an IllegalStateException instead of a
     * NullPointerException inside initialize. Each build() yields a fresh graph with its own
     * cached instances.
     */
    public TabMainComponent build() {
      if (tabMainModule == null) {
        throw new IllegalStateException(TabMainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTabMainComponent(this);
    }

    /**
     * checkNotNull rejects null immediately, and a second call replaces the earlier module.
     */
    public Builder tabMainModule(TabMainModule tabMainModule) {
      this.tabMainModule = Preconditions.checkNotNull(tabMainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
