/*
 * Produces the object graph for ProductListActivity. The Builder gathers a ProductListModule and
 * an AppComponent, and build() verifies both before initialize links the providers. AppComponent
 * services feed a ProductListModel, the module turns it and the view into contract types, and
 * those go into the presenter. inject() must follow build() and installs the cached presenter. The
 * module instance is shared by the model and view factories.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.ProductListModule;
import com.zc.clb.di.module.ProductListModule_ProvideProductListModelFactory;
import com.zc.clb.di.module.ProductListModule_ProvideProductListViewFactory;
import com.zc.clb.mvp.contract.ProductListContract;
import com.zc.clb.mvp.model.ProductListModel;
import com.zc.clb.mvp.model.ProductListModel_Factory;
import com.zc.clb.mvp.presenter.ProductListPresenter;
import com.zc.clb.mvp.presenter.ProductListPresenter_Factory;
import com.zc.clb.mvp.ui.activity.ProductListActivity;
import com.zc.clb.mvp.ui.activity.ProductListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ProductListComponent on top of AppComponent: every binding is scoped to this component, so one
 * ProductListPresenter (with one ProductListModel) serves the ProductListActivity it injects.
 */
public final class DaggerProductListComponent implements ProductListComponent {
  /**
   * One of six app-level providers that are plain method references, so results come from the
   * AppComponent on each request.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ProductListModel> productListModelProvider;

  private Provider<ProductListContract.Model> provideProductListModelProvider;

  private Provider<ProductListContract.View> provideProductListViewProvider;

  /**
   * Cached: every inject() through this component uses the same ProductListPresenter.
   */
  private Provider<ProductListPresenter> productListPresenterProvider;

  /**
   * Only consumer of the presenter provider in this class, and the sole path used by inject().
   */
  private MembersInjector<ProductListActivity> productListActivityMembersInjector;

  private DaggerProductListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Evaluating this reference needs builder.appComponent to be non-null; otherwise it throws
    // NullPointerException, which the Builder's check prevents.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // Lines must stay in this sequence: this factory reads repositoryManagerProvider, gsonProvider
    // and applicationProvider, which are set above.
    this.productListModelProvider = DoubleCheck.provider(ProductListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideProductListModelProvider =
        DoubleCheck.provider(
            ProductListModule_ProvideProductListModelFactory.create(builder.productListModule, productListModelProvider));
    // The same builder.productListModule feeds both the model and view factories, so both bindings
    // come from one module instance.
    this.provideProductListViewProvider =
        DoubleCheck.provider(ProductListModule_ProvideProductListViewFactory.create(builder.productListModule));
    // DoubleCheck defers building the presenter until the members injector first calls get().
    this.productListPresenterProvider =
        DoubleCheck.provider(
            ProductListPresenter_Factory.create(
                provideProductListModelProvider,
                provideProductListViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.productListActivityMembersInjector = ProductListActivity_MembersInjector.create(productListPresenterProvider);
  }

  @Override
  public void inject(ProductListActivity activity) {
    // On the first call this resolves the whole chain, from model to view to presenter; later
    // calls reuse the cached presenter.
    productListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ProductListModule productListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Every call builds a fresh component, so presenters are not shared across separately built
     * components.
     */
    public ProductListComponent build() {
      if (productListModule == null) {
        // The module check comes first; with both fields unset the error names ProductListModule.
        throw new IllegalStateException(ProductListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductListComponent(this);
    }

    /**
     * Rejects null with NullPointerException, so an unset field is the only way build() can fail.
     */
    public Builder productListModule(ProductListModule productListModule) {
      this.productListModule = Preconditions.checkNotNull(productListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
