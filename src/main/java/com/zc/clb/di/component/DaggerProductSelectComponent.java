/*
 * Builds ProductSelectActivity's presenter graph from an AppComponent and a ProductSelectModule.
 * The Builder holds both until build(), which throws IllegalStateException for either one missing
 * and otherwise runs initialize. Providers are linked in dependency order, with app services
 * feeding ProductSelectModel, module bindings wrapping model and view, and all of them feeding
 * ProductSelectPresenter. inject() is the only entry that uses the graph, and it pulls the cached
 * presenter.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.ProductSelectModule;
import com.zc.clb.di.module.ProductSelectModule_ProvideProductSelectModelFactory;
import com.zc.clb.di.module.ProductSelectModule_ProvideProductSelectViewFactory;
import com.zc.clb.mvp.contract.ProductSelectContract;
import com.zc.clb.mvp.model.ProductSelectModel;
import com.zc.clb.mvp.model.ProductSelectModel_Factory;
import com.zc.clb.mvp.presenter.ProductSelectPresenter;
import com.zc.clb.mvp.presenter.ProductSelectPresenter_Factory;
import com.zc.clb.mvp.ui.activity.ProductSelectActivity;
import com.zc.clb.mvp.ui.activity.ProductSelectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ProductSelectComponent on top of AppComponent: every binding is scoped to this component, so one
 * ProductSelectPresenter (with one ProductSelectModel) serves the ProductSelectActivity it injects.
 */
public final class DaggerProductSelectComponent implements ProductSelectComponent {
  /**
   * Like the five fields that follow, a method reference calling the AppComponent afresh on each
   * get().
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ProductSelectModel> productSelectModelProvider;

  private Provider<ProductSelectContract.Model> provideProductSelectModelProvider;

  private Provider<ProductSelectContract.View> provideProductSelectViewProvider;

  /**
   * DoubleCheck-wrapped, so one ProductSelectPresenter is shared by every inject() on this
   * component.
   */
  private Provider<ProductSelectPresenter> productSelectPresenterProvider;

  private MembersInjector<ProductSelectActivity> productSelectActivityMembersInjector;

  private DaggerProductSelectComponent(Builder builder) {
    // Safe to dereference builder fields inside initialize because build() checked them first.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // A null builder.appComponent would make this method reference throw NullPointerException,
    // which build() guards against.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // Reads the repository manager, Gson and Application providers, so it must stay below the
    // lines that assign them.
    this.productSelectModelProvider = DoubleCheck.provider(ProductSelectModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideProductSelectModelProvider =
        DoubleCheck.provider(
            ProductSelectModule_ProvideProductSelectModelFactory.create(builder.productSelectModule, productSelectModelProvider));
    // The view binding depends only on the module, so it has no AppComponent input.
    this.provideProductSelectViewProvider =
        DoubleCheck.provider(ProductSelectModule_ProvideProductSelectViewFactory.create(builder.productSelectModule));
    // Both contract providers must already be set, since the factory keeps the objects it receives
    // now.
    this.productSelectPresenterProvider =
        DoubleCheck.provider(
            ProductSelectPresenter_Factory.create(
                provideProductSelectModelProvider,
                provideProductSelectViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.productSelectActivityMembersInjector = ProductSelectActivity_MembersInjector.create(productSelectPresenterProvider);
  }

  @Override
  public void inject(ProductSelectActivity activity) {
    // Presenter creation is deferred to the first injection; DoubleCheck then keeps that instance
    // for later calls.
    productSelectActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ProductSelectModule productSelectModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so with neither input set the exception names
     * ProductSelectModule.
     */
    public ProductSelectComponent build() {
      if (productSelectModule == null) {
        throw new IllegalStateException(ProductSelectModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductSelectComponent(this);
    }

    public Builder productSelectModule(ProductSelectModule productSelectModule) {
      this.productSelectModule = Preconditions.checkNotNull(productSelectModule);
      return this;
    }

    /**
     * Rejects a null AppComponent immediately; otherwise stores it and returns the Builder for
     * chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
