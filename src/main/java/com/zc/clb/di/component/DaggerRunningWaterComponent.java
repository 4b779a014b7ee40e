/*
 * Supplies RunningWaterActivity with a presenter and the model and view behind it. Builder holds a
 * RunningWaterModule and an AppComponent; build() requires both, then initialize creates providers
 * in the order their dependencies demand. The six AppComponent-backed providers call AppComponent
 * each time, while RunningWaterModel, the module's model and view, and RunningWaterPresenter are
 * each wrapped in DoubleCheck so they exist at most once per component. inject delegates to a
 * members injector fed by the presenter provider.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.RunningWaterModule;
import com.zc.clb.di.module.RunningWaterModule_ProvideRunningWaterModelFactory;
import com.zc.clb.di.module.RunningWaterModule_ProvideRunningWaterViewFactory;
import com.zc.clb.mvp.contract.RunningWaterContract;
import com.zc.clb.mvp.model.RunningWaterModel;
import com.zc.clb.mvp.model.RunningWaterModel_Factory;
import com.zc.clb.mvp.presenter.RunningWaterPresenter;
import com.zc.clb.mvp.presenter.RunningWaterPresenter_Factory;
import com.zc.clb.mvp.ui.activity.RunningWaterActivity;
import com.zc.clb.mvp.ui.activity.RunningWaterActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds RunningWaterComponent on top of AppComponent: every binding is scoped to this component, so one
 * RunningWaterPresenter (with one RunningWaterModel) serves the RunningWaterActivity it injects.
 */
public final class DaggerRunningWaterComponent implements RunningWaterComponent {
  /**
   * Calls AppComponent.repositoryManager() on every get() with no caching here; the next five
   * fields are built the same way.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<RunningWaterModel> runningWaterModelProvider;

  private Provider<RunningWaterContract.Model> provideRunningWaterModelProvider;

  private Provider<RunningWaterContract.View> provideRunningWaterViewProvider;

  private Provider<RunningWaterPresenter> runningWaterPresenterProvider;

  private MembersInjector<RunningWaterActivity> runningWaterActivityMembersInjector;

  private DaggerRunningWaterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call stores the provider values given to it, so a field must be set before any
   * later factory reads it; swapping the model and presenter assignments, for example, would pass
   * null into the presenter factory.
   */
  private void initialize(final Builder builder) {
    // The receiver builder.appComponent is bound now, so build() must have confirmed it non-null.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // After the first get(), DoubleCheck returns the same model built from the repository manager,
    // Gson and Application.
    this.runningWaterModelProvider = DoubleCheck.provider(RunningWaterModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // DoubleCheck limits the module's provide method to one call per component, so the contract
    // model stays the same object.
    this.provideRunningWaterModelProvider =
        DoubleCheck.provider(
            RunningWaterModule_ProvideRunningWaterModelFactory.create(builder.runningWaterModule, runningWaterModelProvider));
    this.provideRunningWaterViewProvider =
        DoubleCheck.provider(RunningWaterModule_ProvideRunningWaterViewFactory.create(builder.runningWaterModule));
    // Model and view come through the memoized providers, while the error handler, Application,
    // image loader and AppManager are read from AppComponent.
    this.runningWaterPresenterProvider =
        DoubleCheck.provider(
            RunningWaterPresenter_Factory.create(
                provideRunningWaterModelProvider,
                provideRunningWaterViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.runningWaterActivityMembersInjector = RunningWaterActivity_MembersInjector.create(runningWaterPresenterProvider);
  }

  @Override
  public void inject(RunningWaterActivity activity) {
    // Injecting another activity with this same component reuses the cached presenter.
    runningWaterActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RunningWaterModule runningWaterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is tested before AppComponent, so with both unset the message names the module.
     * Every call yields a fresh component and presenter, though they share the builder's module
     * and AppComponent.
     */
    public RunningWaterComponent build() {
      if (runningWaterModule == null) {
        throw new IllegalStateException(RunningWaterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRunningWaterComponent(this);
    }

    public Builder runningWaterModule(RunningWaterModule runningWaterModule) {
      // Null raises NullPointerException; a second call replaces the first module.
      this.runningWaterModule = Preconditions.checkNotNull(runningWaterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
