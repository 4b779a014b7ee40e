/*
 * Builds the object graph for InventoryActivity from an InventoryModule and an AppComponent.
 * AppComponent methods back six pass-through providers. InventoryModel is built from three of them
 * and exposed through the module as the contract Model, while the module alone supplies the
 * contract View. The model and view, plus four app services, construct InventoryPresenter. Every
 * provider past the app level is cached, and inject() is what first triggers creation.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.InventoryModule;
import com.zc.clb.di.module.InventoryModule_ProvideInventoryModelFactory;
import com.zc.clb.di.module.InventoryModule_ProvideInventoryViewFactory;
import com.zc.clb.mvp.contract.InventoryContract;
import com.zc.clb.mvp.model.InventoryModel;
import com.zc.clb.mvp.model.InventoryModel_Factory;
import com.zc.clb.mvp.presenter.InventoryPresenter;
import com.zc.clb.mvp.presenter.InventoryPresenter_Factory;
import com.zc.clb.mvp.ui.activity.InventoryActivity;
import com.zc.clb.mvp.ui.activity.InventoryActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds InventoryComponent on top of AppComponent: every binding is scoped to this component, so one
 * InventoryPresenter (with one InventoryModel) serves the InventoryActivity it injects.
 */
public final class DaggerInventoryComponent implements InventoryComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Concrete model provider, cached; only the module's model binding reads it.
   */
  private Provider<InventoryModel> inventoryModelProvider;

  private Provider<InventoryContract.Model> provideInventoryModelProvider;

  private Provider<InventoryContract.View> provideInventoryViewProvider;

  private Provider<InventoryPresenter> inventoryPresenterProvider;

  private MembersInjector<InventoryActivity> inventoryActivityMembersInjector;

  private DaggerInventoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Requires a Builder whose both fields are non-null, which build() checks before the constructor
   * calls this.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // DoubleCheck stores the first InventoryModel, so later lookups within this component do not
    // construct another.
    this.inventoryModelProvider = DoubleCheck.provider(InventoryModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideInventoryModelProvider =
        DoubleCheck.provider(
            InventoryModule_ProvideInventoryModelFactory.create(builder.inventoryModule, inventoryModelProvider));
    // The module is the only source for the contract View, created at most once per component.
    this.provideInventoryViewProvider =
        DoubleCheck.provider(InventoryModule_ProvideInventoryViewFactory.create(builder.inventoryModule));
    // Six providers go in the factory's parameter order; the result is cached, so the component
    // shares one presenter.
    this.inventoryPresenterProvider =
        DoubleCheck.provider(
            InventoryPresenter_Factory.create(
                provideInventoryModelProvider,
                provideInventoryViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Must come after the presenter provider is assigned, since it captures that field's current
    // value.
    this.inventoryActivityMembersInjector = InventoryActivity_MembersInjector.create(inventoryPresenterProvider);
  }

  /**
   * Delegates to the members injector; the first call here constructs the presenter and what it
   * needs.
   */
  @Override
  public void inject(InventoryActivity activity) {
    inventoryActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private InventoryModule inventoryModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming InventoryModule or AppComponent, checking the module
     * first.
     */
    public InventoryComponent build() {
      if (inventoryModule == null) {
        throw new IllegalStateException(InventoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInventoryComponent(this);
    }

    /**
     * Returns the builder for chaining; null is refused at once with NullPointerException.
     */
    public Builder inventoryModule(InventoryModule inventoryModule) {
      this.inventoryModule = Preconditions.checkNotNull(inventoryModule);
      return this;
    }

    /**
     * Refuses null the same way; this component's app-level providers all call methods on this
     * object.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
