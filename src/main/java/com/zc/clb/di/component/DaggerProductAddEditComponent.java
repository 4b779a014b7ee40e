/*
 * Supplies ProductAddEditActivity with its presenter, built from six AppComponent services and a
 * ProductAddEditModule. build() refuses to proceed until both inputs are set, then initialize
 * wires providers in dependency order: app services first, then the model, the contract model and
 * view, then the presenter, and finally the members injector. Model, view and presenter are cached
 * per component. An activity injected twice, or two activities sharing this component, therefore
 * see one presenter.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.ProductAddEditModule;
import com.zc.clb.di.module.ProductAddEditModule_ProvideProductAddEditModelFactory;
import com.zc.clb.di.module.ProductAddEditModule_ProvideProductAddEditViewFactory;
import com.zc.clb.mvp.contract.ProductAddEditContract;
import com.zc.clb.mvp.model.ProductAddEditModel;
import com.zc.clb.mvp.model.ProductAddEditModel_Factory;
import com.zc.clb.mvp.presenter.ProductAddEditPresenter;
import com.zc.clb.mvp.presenter.ProductAddEditPresenter_Factory;
import com.zc.clb.mvp.ui.activity.ProductAddEditActivity;
import com.zc.clb.mvp.ui.activity.ProductAddEditActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ProductAddEditComponent on top of AppComponent: every binding is scoped to this component, so one
 * ProductAddEditPresenter (with one ProductAddEditModel) serves the ProductAddEditActivity it injects.
 */
public final class DaggerProductAddEditComponent implements ProductAddEditComponent {
  /**
   * Holds a method reference; with the next five fields it forwards straight to the AppComponent
   * on every get().
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached by DoubleCheck, so the contract-model provider below always wraps this one
   * ProductAddEditModel.
   */
  private Provider<ProductAddEditModel> productAddEditModelProvider;

  private Provider<ProductAddEditContract.Model> provideProductAddEditModelProvider;

  private Provider<ProductAddEditContract.View> provideProductAddEditViewProvider;

  private Provider<ProductAddEditPresenter> productAddEditPresenterProvider;

  private MembersInjector<ProductAddEditActivity> productAddEditActivityMembersInjector;

  private DaggerProductAddEditComponent(Builder builder) {
    // Runs only from build(), after both Builder fields were verified non-null.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // A method reference on a null receiver would throw NullPointerException as soon as it is
    // evaluated, which is why build() checks appComponent first.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // Consumes the three providers assigned just above. Assigning them later would leave the
    // factory holding null provider fields.
    this.productAddEditModelProvider = DoubleCheck.provider(ProductAddEditModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideProductAddEditModelProvider =
        DoubleCheck.provider(
            ProductAddEditModule_ProvideProductAddEditModelFactory.create(builder.productAddEditModule, productAddEditModelProvider));
    this.provideProductAddEditViewProvider =
        DoubleCheck.provider(ProductAddEditModule_ProvideProductAddEditViewFactory.create(builder.productAddEditModule));
    // The parameter order here must match ProductAddEditPresenter_Factory.create: contract model,
    // contract view, error handler, application, image loader, app manager.
    this.productAddEditPresenterProvider =
        DoubleCheck.provider(
            ProductAddEditPresenter_Factory.create(
                provideProductAddEditModelProvider,
                provideProductAddEditViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.productAddEditActivityMembersInjector = ProductAddEditActivity_MembersInjector.create(productAddEditPresenterProvider);
  }

  @Override
  public void inject(ProductAddEditActivity activity) {
    // Delegates to the members injector, which obtains the presenter from the cached provider; the
    // first call triggers creation of model, view and presenter.
    productAddEditActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ProductAddEditModule productAddEditModule;

    private AppComponent appComponent;

    private Builder() {}

    public ProductAddEditComponent build() {
      if (productAddEditModule == null) {
        // Checked before the AppComponent, so the message names ProductAddEditModule when both are
        // missing.
        throw new IllegalStateException(ProductAddEditModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductAddEditComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a bad module is caught
     * here rather than in build().
     */
    public Builder productAddEditModule(ProductAddEditModule productAddEditModule) {
      this.productAddEditModule = Preconditions.checkNotNull(productAddEditModule);
      return this;
    }

    /**
     * Returns this Builder for chaining; a later call overwrites the earlier AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
