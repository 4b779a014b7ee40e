/*
 * Produces the injector for ChargeAccountActivity. Shared services are read from an AppComponent,
 * and the screen-specific model and view bindings come from a ChargeAccountModule. Both must reach
 * the Builder before build(). The resulting component lazily creates one model, one view and one
 * presenter, then passes the presenter to each activity given to inject.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.ChargeAccountModule;
import com.zc.clb.di.module.ChargeAccountModule_ProvideChargeAccountModelFactory;
import com.zc.clb.di.module.ChargeAccountModule_ProvideChargeAccountViewFactory;
import com.zc.clb.mvp.contract.ChargeAccountContract;
import com.zc.clb.mvp.model.ChargeAccountModel;
import com.zc.clb.mvp.model.ChargeAccountModel_Factory;
import com.zc.clb.mvp.presenter.ChargeAccountPresenter;
import com.zc.clb.mvp.presenter.ChargeAccountPresenter_Factory;
import com.zc.clb.mvp.ui.activity.ChargeAccountActivity;
import com.zc.clb.mvp.ui.activity.ChargeAccountActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ChargeAccountComponent on top of AppComponent: every binding is scoped to this component, so one
 * ChargeAccountPresenter (with one ChargeAccountModel) serves the ChargeAccountActivity it injects.
 */
public final class DaggerChargeAccountComponent implements ChargeAccountComponent {
  /**
   * Pass-through provider over AppComponent; it holds no cached value, and each get() is a fresh
   * call to repositoryManager().
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Concrete model kept by DoubleCheck, so the contract binding built on it always wraps this same
   * object within one component.
   */
  private Provider<ChargeAccountModel> chargeAccountModelProvider;

  private Provider<ChargeAccountContract.Model> provideChargeAccountModelProvider;

  /**
   * View binding taken from the module, memoized so the presenter and any later lookup share one
   * view object.
   */
  private Provider<ChargeAccountContract.View> provideChargeAccountViewProvider;

  private Provider<ChargeAccountPresenter> chargeAccountPresenterProvider;

  private MembersInjector<ChargeAccountActivity> chargeAccountActivityMembersInjector;

  private DaggerChargeAccountComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the private constructor. Every provider a factory needs must already be
   * assigned by the time its create(...) line runs, since the factories keep the references they
   * are passed.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // The model factory receives the repository manager, Gson and Application providers and only
    // calls them when the model is first requested.
    this.chargeAccountModelProvider = DoubleCheck.provider(ChargeAccountModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideChargeAccountModelProvider =
        DoubleCheck.provider(
            ChargeAccountModule_ProvideChargeAccountModelFactory.create(builder.chargeAccountModule, chargeAccountModelProvider));
    this.provideChargeAccountViewProvider =
        DoubleCheck.provider(ChargeAccountModule_ProvideChargeAccountViewFactory.create(builder.chargeAccountModule));
    // The presenter factory takes six providers in a fixed order: contract model, contract view,
    // error handler, Application, image loader, app manager.
    this.chargeAccountPresenterProvider =
        DoubleCheck.provider(
            ChargeAccountPresenter_Factory.create(
                provideChargeAccountModelProvider,
                provideChargeAccountViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.chargeAccountActivityMembersInjector = ChargeAccountActivity_MembersInjector.create(chargeAccountPresenterProvider);
  }

  /**
   * Calls the injector, which builds the presenter on first use and gives the activity that cached
   * instance on this and every later call.
   */
  @Override
  public void inject(ChargeAccountActivity activity) {
    chargeAccountActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ChargeAccountModule chargeAccountModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required. A component built without the module would have no source
     * for the model and view bindings, so the Builder refuses with IllegalStateException instead.
     */
    public ChargeAccountComponent build() {
      if (chargeAccountModule == null) {
        throw new IllegalStateException(ChargeAccountModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChargeAccountComponent(this);
    }

    /**
     * Stores a non-null module. Passing null throws NullPointerException from
     * Preconditions.checkNotNull.
     */
    public Builder chargeAccountModule(ChargeAccountModule chargeAccountModule) {
      this.chargeAccountModule = Preconditions.checkNotNull(chargeAccountModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
