/*
 * Wires PurchaseActivity's presenter from an AppComponent and a PurchaseModule. Set both on the
 * Builder, call build() to validate them and run initialize, then call inject(). initialize chains
 * the app-level providers into PurchaseModel, adapts it and the module's view to the contract
 * types, and gives all six inputs to the presenter factory. The cached model, view and presenter
 * live as long as this component instance.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.PurchaseModule;
import com.zc.clb.di.module.PurchaseModule_ProvidePurchaseModelFactory;
import com.zc.clb.di.module.PurchaseModule_ProvidePurchaseViewFactory;
import com.zc.clb.mvp.contract.PurchaseContract;
import com.zc.clb.mvp.model.PurchaseModel;
import com.zc.clb.mvp.model.PurchaseModel_Factory;
import com.zc.clb.mvp.presenter.PurchasePresenter;
import com.zc.clb.mvp.presenter.PurchasePresenter_Factory;
import com.zc.clb.mvp.ui.activity.PurchaseActivity;
import com.zc.clb.mvp.ui.activity.PurchaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds PurchaseComponent on top of AppComponent: every binding is scoped to this component, so one
 * PurchasePresenter (with one PurchaseModel) serves the PurchaseActivity it injects.
 */
public final class DaggerPurchaseComponent implements PurchaseComponent {
  /**
   * With the next five fields, a bare method reference to an AppComponent method, consulted on
   * every get().
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * First get() builds the model from repository manager, Gson and Application; DoubleCheck
   * returns that instance thereafter.
   */
  private Provider<PurchaseModel> purchaseModelProvider;

  private Provider<PurchaseContract.Model> providePurchaseModelProvider;

  private Provider<PurchaseContract.View> providePurchaseViewProvider;

  private Provider<PurchasePresenter> purchasePresenterProvider;

  private MembersInjector<PurchaseActivity> purchaseActivityMembersInjector;

  private DaggerPurchaseComponent(Builder builder) {
    // Only build() calls this, after checking that purchaseModule and appComponent are non-null.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The receiver is captured now; if builder.appComponent were null, NullPointerException would
    // be thrown on this line.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // The three providers it reads are assigned above. Moving this line earlier would hand the
    // factory nulls.
    this.purchaseModelProvider = DoubleCheck.provider(PurchaseModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module converts the cached PurchaseModel into PurchaseContract.Model, so the presenter
    // depends on the contract type.
    this.providePurchaseModelProvider =
        DoubleCheck.provider(
            PurchaseModule_ProvidePurchaseModelFactory.create(builder.purchaseModule, purchaseModelProvider));
    this.providePurchaseViewProvider =
        DoubleCheck.provider(PurchaseModule_ProvidePurchaseViewFactory.create(builder.purchaseModule));
    // The arguments must match PurchasePresenter_Factory.create: model, view, error handler,
    // application, image loader, app manager.
    this.purchasePresenterProvider =
        DoubleCheck.provider(
            PurchasePresenter_Factory.create(
                providePurchaseModelProvider,
                providePurchaseViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.purchaseActivityMembersInjector = PurchaseActivity_MembersInjector.create(purchasePresenterProvider);
  }

  @Override
  public void inject(PurchaseActivity activity) {
    // The first call creates model, view and presenter; later calls through this component reuse
    // them.
    purchaseActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PurchaseModule purchaseModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each call creates a distinct component with its own caches.
     */
    public PurchaseComponent build() {
      if (purchaseModule == null) {
        throw new IllegalStateException(PurchaseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPurchaseComponent(this);
    }

    /**
     * Null throws NullPointerException here, so build() can only fail on an unset field.
     */
    public Builder purchaseModule(PurchaseModule purchaseModule) {
      this.purchaseModule = Preconditions.checkNotNull(purchaseModule);
      return this;
    }

    /**
     * A repeated call replaces the earlier AppComponent; returns this Builder for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
