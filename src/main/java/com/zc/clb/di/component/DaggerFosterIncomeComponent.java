/*
 * Connects FosterIncomeActivity to its presenter through a component that depends on AppComponent.
 * A Builder gathers a FosterIncomeModule and the AppComponent, and build() refuses to continue
 * unless both are present. The constructor runs initialize, which chains the app-level providers
 * into FosterIncomeModel, then through the module into the contract Model and View, and finally
 * into FosterIncomePresenter. inject() hands that presenter to the activity, creating it on first
 * use and reusing it on later calls.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.FosterIncomeModule;
import com.zc.clb.di.module.FosterIncomeModule_ProvideFosterIncomeModelFactory;
import com.zc.clb.di.module.FosterIncomeModule_ProvideFosterIncomeViewFactory;
import com.zc.clb.mvp.contract.FosterIncomeContract;
import com.zc.clb.mvp.model.FosterIncomeModel;
import com.zc.clb.mvp.model.FosterIncomeModel_Factory;
import com.zc.clb.mvp.presenter.FosterIncomePresenter;
import com.zc.clb.mvp.presenter.FosterIncomePresenter_Factory;
import com.zc.clb.mvp.ui.activity.FosterIncomeActivity;
import com.zc.clb.mvp.ui.activity.FosterIncomeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds FosterIncomeComponent on top of AppComponent: every binding is scoped to this component, so one
 * FosterIncomePresenter (with one FosterIncomeModel) serves the FosterIncomeActivity it injects.
 */
public final class DaggerFosterIncomeComponent implements FosterIncomeComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<FosterIncomeModel> fosterIncomeModelProvider;

  /**
   * The model as the presenter sees it, produced by the module from fosterIncomeModelProvider;
   * cached separately from the concrete model.
   */
  private Provider<FosterIncomeContract.Model> provideFosterIncomeModelProvider;

  private Provider<FosterIncomeContract.View> provideFosterIncomeViewProvider;

  private Provider<FosterIncomePresenter> fosterIncomePresenterProvider;

  private MembersInjector<FosterIncomeActivity> fosterIncomeActivityMembersInjector;

  private DaggerFosterIncomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires providers only; invoking any AppComponent method or building any object is left to the
   * first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // FosterIncomeModel receives three of the app providers; rxErrorHandler, imageLoader and
    // appManager skip the model and go straight to the presenter.
    this.fosterIncomeModelProvider = DoubleCheck.provider(FosterIncomeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Depends on fosterIncomeModelProvider being assigned on the line above, otherwise the factory
    // would capture null.
    this.provideFosterIncomeModelProvider =
        DoubleCheck.provider(
            FosterIncomeModule_ProvideFosterIncomeModelFactory.create(builder.fosterIncomeModule, fosterIncomeModelProvider));
    this.provideFosterIncomeViewProvider =
        DoubleCheck.provider(FosterIncomeModule_ProvideFosterIncomeViewFactory.create(builder.fosterIncomeModule));
    // Six providers are handed over, and the presenter's own provider is cached, so every consumer
    // in this component shares one FosterIncomePresenter.
    this.fosterIncomePresenterProvider =
        DoubleCheck.provider(
            FosterIncomePresenter_Factory.create(
                provideFosterIncomeModelProvider,
                provideFosterIncomeViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Created last because it needs the finished presenter provider.
    this.fosterIncomeActivityMembersInjector = FosterIncomeActivity_MembersInjector.create(fosterIncomePresenterProvider);
  }

  /**
   * Injecting two activities through one component gives both the same presenter, since the
   * provider behind it is cached.
   */
  @Override
  public void inject(FosterIncomeActivity activity) {
    fosterIncomeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FosterIncomeModule fosterIncomeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing FosterIncomeModule is reported before a missing AppComponent; only when both are
     * set is the component created.
     */
    public FosterIncomeComponent build() {
      if (fosterIncomeModule == null) {
        throw new IllegalStateException(FosterIncomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFosterIncomeComponent(this);
    }

    /**
     * Returns this Builder so calls chain in any order; null is rejected here rather than in
     * build().
     */
    public Builder fosterIncomeModule(FosterIncomeModule fosterIncomeModule) {
      this.fosterIncomeModule = Preconditions.checkNotNull(fosterIncomeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
