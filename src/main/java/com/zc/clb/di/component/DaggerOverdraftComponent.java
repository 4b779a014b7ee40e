/*
 * Wires OverdraftActivity's presenter from app-level services and an OverdraftModule. The Builder
 * must receive both inputs before build(), which runs initialize to chain providers from the
 * AppComponent services through model and view to the presenter. inject() then reads that
 * presenter. The model, view and presenter providers cache their first result, so that state is
 * held once per component instance.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.OverdraftModule;
import com.zc.clb.di.module.OverdraftModule_ProvideOverdraftModelFactory;
import com.zc.clb.di.module.OverdraftModule_ProvideOverdraftViewFactory;
import com.zc.clb.mvp.contract.OverdraftContract;
import com.zc.clb.mvp.model.OverdraftModel;
import com.zc.clb.mvp.model.OverdraftModel_Factory;
import com.zc.clb.mvp.presenter.OverdraftPresenter;
import com.zc.clb.mvp.presenter.OverdraftPresenter_Factory;
import com.zc.clb.mvp.ui.activity.OverdraftActivity;
import com.zc.clb.mvp.ui.activity.OverdraftActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds OverdraftComponent on top of AppComponent: every binding is scoped to this component, so one
 * OverdraftPresenter (with one OverdraftModel) serves the OverdraftActivity it injects.
 */
public final class DaggerOverdraftComponent implements OverdraftComponent {
  /**
   * This and the next five fields are bare method references on the AppComponent, so every get()
   * calls through to it again with no caching here.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * DoubleCheck makes the first get() build the model from the repository manager, Gson and
   * Application, and later calls return that same object.
   */
  private Provider<OverdraftModel> overdraftModelProvider;

  private Provider<OverdraftContract.Model> provideOverdraftModelProvider;

  private Provider<OverdraftContract.View> provideOverdraftViewProvider;

  private Provider<OverdraftPresenter> overdraftPresenterProvider;

  private MembersInjector<OverdraftActivity> overdraftActivityMembersInjector;

  private DaggerOverdraftComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The method reference binds builder.appComponent when this line runs, so a null AppComponent
    // would throw NullPointerException here; build() rules that out.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // Factories receive provider fields by value, so the order of these assignments matters:
    // moving a line above the one that sets its input would pass a null provider.
    this.overdraftModelProvider = DoubleCheck.provider(OverdraftModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideOverdraftModelProvider =
        DoubleCheck.provider(
            OverdraftModule_ProvideOverdraftModelFactory.create(builder.overdraftModule, overdraftModelProvider));
    this.provideOverdraftViewProvider =
        DoubleCheck.provider(OverdraftModule_ProvideOverdraftViewFactory.create(builder.overdraftModule));
    // Arguments must follow the factory's parameter order: model, view, error handler,
    // application, image loader, app manager.
    this.overdraftPresenterProvider =
        DoubleCheck.provider(
            OverdraftPresenter_Factory.create(
                provideOverdraftModelProvider,
                provideOverdraftViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.overdraftActivityMembersInjector = OverdraftActivity_MembersInjector.create(overdraftPresenterProvider);
  }

  @Override
  public void inject(OverdraftActivity activity) {
    // Because the presenter provider caches, a second activity injected by this same component
    // receives the first one's presenter.
    overdraftActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OverdraftModule overdraftModule;

    private AppComponent appComponent;

    private Builder() {}

    public OverdraftComponent build() {
      // The module is checked before the AppComponent, so with neither set the message names
      // OverdraftModule.
      if (overdraftModule == null) {
        throw new IllegalStateException(OverdraftModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOverdraftComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException, so build() sees a null field only if
     * its setter was never called. Calling again replaces the module.
     */
    public Builder overdraftModule(OverdraftModule overdraftModule) {
      this.overdraftModule = Preconditions.checkNotNull(overdraftModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
