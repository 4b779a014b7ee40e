/*
 * Builds the shopping cart screen's dependencies with Dagger. The caller gets a Builder through
 * builder(), gives it a ShoppingCartModule and an AppComponent, then calls build(). The
 * constructor runs initialize(), which connects AppComponent services to ShoppingCartModel, then
 * to the module's model and view bindings, then to ShoppingCartPresenter. After that only inject()
 * is called, and it fills the activity through a members injector.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.ShoppingCartModule;
import com.zc.clb.di.module.ShoppingCartModule_ProvideShoppingCartModelFactory;
import com.zc.clb.di.module.ShoppingCartModule_ProvideShoppingCartViewFactory;
import com.zc.clb.mvp.contract.ShoppingCartContract;
import com.zc.clb.mvp.model.ShoppingCartModel;
import com.zc.clb.mvp.model.ShoppingCartModel_Factory;
import com.zc.clb.mvp.presenter.ShoppingCartPresenter;
import com.zc.clb.mvp.presenter.ShoppingCartPresenter_Factory;
import com.zc.clb.mvp.ui.activity.ShoppingCartActivity;
import com.zc.clb.mvp.ui.activity.ShoppingCartActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ShoppingCartComponent on top of AppComponent: every binding is scoped to this component, so one
 * ShoppingCartPresenter (with one ShoppingCartModel) serves the ShoppingCartActivity it injects.
 */
public final class DaggerShoppingCartComponent implements ShoppingCartComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized concrete model: one ShoppingCartModel per component, however many times the chain
   * asks for it.
   */
  private Provider<ShoppingCartModel> shoppingCartModelProvider;

  private Provider<ShoppingCartContract.Model> provideShoppingCartModelProvider;

  /**
   * The view binding comes from the module alone and is memoized like the model.
   */
  private Provider<ShoppingCartContract.View> provideShoppingCartViewProvider;

  private Provider<ShoppingCartPresenter> shoppingCartPresenterProvider;

  private MembersInjector<ShoppingCartActivity> shoppingCartActivityMembersInjector;

  private DaggerShoppingCartComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // builder.appComponent is read once, when these method references are formed, which binds all
    // six of them to the AppComponent present at build time.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // The model factory takes the repository manager, Gson and Application providers in that
    // order; because of the DoubleCheck wrapper, those three are read only for the first model
    // built.
    this.shoppingCartModelProvider = DoubleCheck.provider(ShoppingCartModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // ShoppingCartModule receives the cached model provider rather than the raw factory, so any
    // model it draws from it is the single cached one.
    this.provideShoppingCartModelProvider =
        DoubleCheck.provider(
            ShoppingCartModule_ProvideShoppingCartModelFactory.create(builder.shoppingCartModule, shoppingCartModelProvider));
    this.provideShoppingCartViewProvider =
        DoubleCheck.provider(ShoppingCartModule_ProvideShoppingCartViewFactory.create(builder.shoppingCartModule));
    // Example: two get() calls on this provider yield one presenter; the second returns the stored
    // object without touching the model, view or AppComponent providers.
    this.shoppingCartPresenterProvider =
        DoubleCheck.provider(
            ShoppingCartPresenter_Factory.create(
                provideShoppingCartModelProvider,
                provideShoppingCartViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.shoppingCartActivityMembersInjector = ShoppingCartActivity_MembersInjector.create(shoppingCartPresenterProvider);
  }

  /**
   * All the work is done by the members injector created at the end of initialize().
   */
  @Override
  public void inject(ShoppingCartActivity activity) {
    shoppingCartActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ShoppingCartModule shoppingCartModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run before the constructor, so initialize() can dereference the builder fields
     * without null checks; a missing module is reported ahead of a missing AppComponent.
     */
    public ShoppingCartComponent build() {
      if (shoppingCartModule == null) {
        throw new IllegalStateException(ShoppingCartModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerShoppingCartComponent(this);
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, and returns this so calls can be
     * chained before build().
     */
    public Builder shoppingCartModule(ShoppingCartModule shoppingCartModule) {
      this.shoppingCartModule = Preconditions.checkNotNull(shoppingCartModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
