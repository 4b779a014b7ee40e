/*
 * Creates the dependencies ProductOrderActivity needs. Callers chain builder(),
 * productOrderModule(...), appComponent(...) and build(); build() validates the inputs and
 * initialize wires the providers from AppComponent services through ProductOrderModel and the
 * module's contract bindings into ProductOrderPresenter. inject() fills the activity from that
 * graph. Model, view and presenter are created lazily on first use and then reused for the life of
 * the component.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.ProductOrderModule;
import com.zc.clb.di.module.ProductOrderModule_ProvideProductOrderModelFactory;
import com.zc.clb.di.module.ProductOrderModule_ProvideProductOrderViewFactory;
import com.zc.clb.mvp.contract.ProductOrderContract;
import com.zc.clb.mvp.model.ProductOrderModel;
import com.zc.clb.mvp.model.ProductOrderModel_Factory;
import com.zc.clb.mvp.presenter.ProductOrderPresenter;
import com.zc.clb.mvp.presenter.ProductOrderPresenter_Factory;
import com.zc.clb.mvp.ui.activity.ProductOrderActivity;
import com.zc.clb.mvp.ui.activity.ProductOrderActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ProductOrderComponent on top of AppComponent: every binding is scoped to this component, so one
 * ProductOrderPresenter (with one ProductOrderModel) serves the ProductOrderActivity it injects.
 */
public final class DaggerProductOrderComponent implements ProductOrderComponent {
  /**
   * Plain method reference, as are the next five fields: no caching, each get() re-invokes the
   * AppComponent.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * DoubleCheck holds the first ProductOrderModel built, so later get() calls return it unchanged.
   */
  private Provider<ProductOrderModel> productOrderModelProvider;

  private Provider<ProductOrderContract.Model> provideProductOrderModelProvider;

  private Provider<ProductOrderContract.View> provideProductOrderViewProvider;

  private Provider<ProductOrderPresenter> productOrderPresenterProvider;

  private MembersInjector<ProductOrderActivity> productOrderActivityMembersInjector;

  private DaggerProductOrderComponent(Builder builder) {
    // build() has already ensured builder.productOrderModule and builder.appComponent are
    // non-null.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Binding the method reference evaluates builder.appComponent immediately, so a null here
    // would fail with NullPointerException; build() prevents it.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // Order matters: this needs the three app-level providers above, because the factory takes
    // their current values.
    this.productOrderModelProvider = DoubleCheck.provider(ProductOrderModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module adapts the cached ProductOrderModel to ProductOrderContract.Model, and
    // DoubleCheck caches that adapted result.
    this.provideProductOrderModelProvider =
        DoubleCheck.provider(
            ProductOrderModule_ProvideProductOrderModelFactory.create(builder.productOrderModule, productOrderModelProvider));
    this.provideProductOrderViewProvider =
        DoubleCheck.provider(ProductOrderModule_ProvideProductOrderViewFactory.create(builder.productOrderModule));
    // Parameters follow the presenter factory's order: model, view, error handler, application,
    // image loader, app manager.
    this.productOrderPresenterProvider =
        DoubleCheck.provider(
            ProductOrderPresenter_Factory.create(
                provideProductOrderModelProvider,
                provideProductOrderViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.productOrderActivityMembersInjector = ProductOrderActivity_MembersInjector.create(productOrderPresenterProvider);
  }

  @Override
  public void inject(ProductOrderActivity activity) {
    // The presenter is built on the first call; injecting again through this component reuses it.
    productOrderActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ProductOrderModule productOrderModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Produces a separate component each time it is called, each with its own cached graph.
     */
    public ProductOrderComponent build() {
      if (productOrderModule == null) {
        throw new IllegalStateException(ProductOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductOrderComponent(this);
    }

    /**
     * Null fails at once with NullPointerException; a second call replaces the stored module.
     */
    public Builder productOrderModule(ProductOrderModule productOrderModule) {
      this.productOrderModule = Preconditions.checkNotNull(productOrderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
