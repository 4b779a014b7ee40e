/*
 * Wires the shop screen for Dagger. A Builder takes a ShopModule and an AppComponent, and build()
 * stops unless both are set. initialize() links the providers: AppComponent services feed
 * ShopModel, the module turns that model and its view into contract types, and those feed
 * ShopPresenter. Once the component is built, inject() is its single entry point.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.ShopModule;
import com.zc.clb.di.module.ShopModule_ProvideShopModelFactory;
import com.zc.clb.di.module.ShopModule_ProvideShopViewFactory;
import com.zc.clb.mvp.contract.ShopContract;
import com.zc.clb.mvp.model.ShopModel;
import com.zc.clb.mvp.model.ShopModel_Factory;
import com.zc.clb.mvp.presenter.ShopPresenter;
import com.zc.clb.mvp.presenter.ShopPresenter_Factory;
import com.zc.clb.mvp.ui.activity.ShopActivity;
import com.zc.clb.mvp.ui.activity.ShopActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ShopComponent on top of AppComponent: every binding is scoped to this component, so one
 * ShopPresenter (with one ShopModel) serves the ShopActivity it injects.
 */
public final class DaggerShopComponent implements ShopComponent {
  /**
   * Each get() forwards to AppComponent.repositoryManager(); like the other five AppComponent
   * providers, it keeps no instance of its own.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ShopModel> shopModelProvider;

  /**
   * The contract-typed model handed to the presenter comes from shopModelProvider through
   * ShopModule, and its result is cached a second time.
   */
  private Provider<ShopContract.Model> provideShopModelProvider;

  private Provider<ShopContract.View> provideShopViewProvider;

  private Provider<ShopPresenter> shopPresenterProvider;

  private MembersInjector<ShopActivity> shopActivityMembersInjector;

  private DaggerShopComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run in dependency order because each factory captures the provider values current
   * when it is called; a provider read before its assignment would still be null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    this.shopModelProvider = DoubleCheck.provider(ShopModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideShopModelProvider =
        DoubleCheck.provider(
            ShopModule_ProvideShopModelFactory.create(builder.shopModule, shopModelProvider));
    // The view binding takes nothing but the ShopModule supplied to the Builder, and DoubleCheck
    // means it is produced once per component.
    this.provideShopViewProvider =
        DoubleCheck.provider(ShopModule_ProvideShopViewFactory.create(builder.shopModule));
    this.shopPresenterProvider =
        DoubleCheck.provider(
            ShopPresenter_Factory.create(
                provideShopModelProvider,
                provideShopViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Assigned last because it needs the finished presenter provider; this line itself creates no
    // presenter.
    this.shopActivityMembersInjector = ShopActivity_MembersInjector.create(shopPresenterProvider);
  }

  @Override
  public void inject(ShopActivity activity) {
    shopActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ShopModule shopModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException naming the first missing piece, ShopModule before
     * AppComponent. Repeated calls each yield a separate component with its own cached model, view
     * and presenter.
     */
    public ShopComponent build() {
      if (shopModule == null) {
        throw new IllegalStateException(ShopModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShopComponent(this);
    }

    public Builder shopModule(ShopModule shopModule) {
      this.shopModule = Preconditions.checkNotNull(shopModule);
      return this;
    }

    /**
     * A null argument fails here with NullPointerException instead of at build(); the last value
     * set wins.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
