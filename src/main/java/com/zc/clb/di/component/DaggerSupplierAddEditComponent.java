/*
 * Provides SupplierAddEditActivity with a presenter using Dagger. A caller sets a
 * SupplierAddEditModule and an AppComponent on the Builder and calls build(), which checks both.
 * initialize() then links AppComponent services into SupplierAddEditModel and passes that through
 * the module's contract-typed model binding. It also adds the module's view binding and feeds both
 * bindings into SupplierAddEditPresenter. Afterward, inject() is used to fill the activity.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.SupplierAddEditModule;
import com.zc.clb.di.module.SupplierAddEditModule_ProvideSupplierAddEditModelFactory;
import com.zc.clb.di.module.SupplierAddEditModule_ProvideSupplierAddEditViewFactory;
import com.zc.clb.mvp.contract.SupplierAddEditContract;
import com.zc.clb.mvp.model.SupplierAddEditModel;
import com.zc.clb.mvp.model.SupplierAddEditModel_Factory;
import com.zc.clb.mvp.presenter.SupplierAddEditPresenter;
import com.zc.clb.mvp.presenter.SupplierAddEditPresenter_Factory;
import com.zc.clb.mvp.ui.activity.SupplierAddEditActivity;
import com.zc.clb.mvp.ui.activity.SupplierAddEditActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds SupplierAddEditComponent on top of AppComponent: every binding is scoped to this component, so one
 * SupplierAddEditPresenter (with one SupplierAddEditModel) serves the SupplierAddEditActivity it injects.
 */
public final class DaggerSupplierAddEditComponent implements SupplierAddEditComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Calls AppComponent.rxErrorHandler() on each get(); only the presenter factory uses it.
   */
  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Holds this component's single SupplierAddEditModel; only the module's model binding reads it.
   */
  private Provider<SupplierAddEditModel> supplierAddEditModelProvider;

  private Provider<SupplierAddEditContract.Model> provideSupplierAddEditModelProvider;

  private Provider<SupplierAddEditContract.View> provideSupplierAddEditViewProvider;

  /**
   * Shared presenter: DoubleCheck stores the first one built and returns it for every later get().
   */
  private Provider<SupplierAddEditPresenter> supplierAddEditPresenterProvider;

  private MembersInjector<SupplierAddEditActivity> supplierAddEditActivityMembersInjector;

  private DaggerSupplierAddEditComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The sequence follows the dependency chain: model, then module model, then presenter, then
   * injector. Each factory takes the provider reference present when create() is called, so
   * assigning a provider later would leave the factory holding null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // Example: when the presenter is first requested, this provider builds the model from one
    // repository manager, Gson and Application and stores it; every later request reuses it.
    this.supplierAddEditModelProvider = DoubleCheck.provider(SupplierAddEditModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideSupplierAddEditModelProvider =
        DoubleCheck.provider(
            SupplierAddEditModule_ProvideSupplierAddEditModelFactory.create(builder.supplierAddEditModule, supplierAddEditModelProvider));
    // Depends only on the module instance from the Builder, and is memoized so the presenter and
    // any other reader see one view object.
    this.provideSupplierAddEditViewProvider =
        DoubleCheck.provider(SupplierAddEditModule_ProvideSupplierAddEditViewFactory.create(builder.supplierAddEditModule));
    this.supplierAddEditPresenterProvider =
        DoubleCheck.provider(
            SupplierAddEditPresenter_Factory.create(
                provideSupplierAddEditModelProvider,
                provideSupplierAddEditViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.supplierAddEditActivityMembersInjector = SupplierAddEditActivity_MembersInjector.create(supplierAddEditPresenterProvider);
  }

  /**
   * The activity's members are filled by the injector made from supplierAddEditPresenterProvider,
   * whose presenter is cached per component.
   */
  @Override
  public void inject(SupplierAddEditActivity activity) {
    supplierAddEditActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SupplierAddEditModule supplierAddEditModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, then the AppComponent, and each missing one raises an
     * IllegalStateException with its canonical class name. Once both checks pass, the constructor
     * can read them without further checks.
     */
    public SupplierAddEditComponent build() {
      if (supplierAddEditModule == null) {
        throw new IllegalStateException(SupplierAddEditModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSupplierAddEditComponent(this);
    }

    public Builder supplierAddEditModule(SupplierAddEditModule supplierAddEditModule) {
      this.supplierAddEditModule = Preconditions.checkNotNull(supplierAddEditModule);
      return this;
    }

    /**
     * Rejects null with NullPointerException at once; the last call before build() decides which
     * AppComponent is used.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
