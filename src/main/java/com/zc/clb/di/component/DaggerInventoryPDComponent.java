/*
 * Provides InventoryPDActivity with an InventoryPDPresenter, built from an InventoryPDModule and
 * an AppComponent. The Builder must get both inputs before build() will create the component.
 * initialize threads the app services into InventoryPDModel and then through the module's model
 * and view bindings. The presenter consumes those bindings along with four more app providers.
 * Model, view and presenter are each created once per component, at the first inject() call.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.InventoryPDModule;
import com.zc.clb.di.module.InventoryPDModule_ProvideInventoryPDModelFactory;
import com.zc.clb.di.module.InventoryPDModule_ProvideInventoryPDViewFactory;
import com.zc.clb.mvp.contract.InventoryPDContract;
import com.zc.clb.mvp.model.InventoryPDModel;
import com.zc.clb.mvp.model.InventoryPDModel_Factory;
import com.zc.clb.mvp.presenter.InventoryPDPresenter;
import com.zc.clb.mvp.presenter.InventoryPDPresenter_Factory;
import com.zc.clb.mvp.ui.activity.InventoryPDActivity;
import com.zc.clb.mvp.ui.activity.InventoryPDActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds InventoryPDComponent on top of AppComponent: every binding is scoped to this component, so one
 * InventoryPDPresenter (with one InventoryPDModel) serves the InventoryPDActivity it injects.
 */
public final class DaggerInventoryPDComponent implements InventoryPDComponent {
  /**
   * Not cached here: each get() calls repositoryManager() on the AppComponent captured during
   * initialize, as do the other app-level fields.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<InventoryPDModel> inventoryPDModelProvider;

  private Provider<InventoryPDContract.Model> provideInventoryPDModelProvider;

  private Provider<InventoryPDContract.View> provideInventoryPDViewProvider;

  /**
   * Cached presenter provider shared by every injection through this component.
   */
  private Provider<InventoryPDPresenter> inventoryPDPresenterProvider;

  private MembersInjector<InventoryPDActivity> inventoryPDActivityMembersInjector;

  private DaggerInventoryPDComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Field order is the dependency order; moving a line above the field it reads would hand null to
   * a factory.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // Builds InventoryPDModel from the repository manager, Gson and Application, once per
    // component.
    this.inventoryPDModelProvider = DoubleCheck.provider(InventoryPDModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module maps the concrete model to InventoryPDContract.Model, and that result is cached
    // too.
    this.provideInventoryPDModelProvider =
        DoubleCheck.provider(
            InventoryPDModule_ProvideInventoryPDModelFactory.create(builder.inventoryPDModule, inventoryPDModelProvider));
    this.provideInventoryPDViewProvider =
        DoubleCheck.provider(InventoryPDModule_ProvideInventoryPDViewFactory.create(builder.inventoryPDModule));
    // The presenter gets the contract-typed model and view together with the error handler,
    // Application, image loader and app manager.
    this.inventoryPDPresenterProvider =
        DoubleCheck.provider(
            InventoryPDPresenter_Factory.create(
                provideInventoryPDModelProvider,
                provideInventoryPDViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Holds the presenter provider, so nothing in the chain is built until inject().
    this.inventoryPDActivityMembersInjector = InventoryPDActivity_MembersInjector.create(inventoryPDPresenterProvider);
  }

  /**
   * Every call sets the activity's injected members from the same cached presenter.
   */
  @Override
  public void inject(InventoryPDActivity activity) {
    inventoryPDActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private InventoryPDModule inventoryPDModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Validates the module before the AppComponent; each call creates a separate component with
     * its own presenter.
     */
    public InventoryPDComponent build() {
      if (inventoryPDModule == null) {
        throw new IllegalStateException(InventoryPDModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInventoryPDComponent(this);
    }

    /**
     * A null module fails here instead of at build(); the last value set is the one used.
     */
    public Builder inventoryPDModule(InventoryPDModule inventoryPDModule) {
      this.inventoryPDModule = Preconditions.checkNotNull(inventoryPDModule);
      return this;
    }

    /**
     * Null is rejected at once; the AppComponent set here backs all six app-level providers.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
