/*
 * Builds the dependency graph for HistoryConsumptionActivity. Its inputs are a
 * HistoryConsumptionModule for the screen-specific model and view bindings, and an AppComponent
 * for shared services. initialize, run once by the constructor, links these into a cached
 * HistoryConsumptionPresenter. Every binding after the app-level ones is cached, so within one
 * component there is one model, one view and one presenter. Callers set both inputs, call build(),
 * then call inject() with the activity.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.HistoryConsumptionModule;
import com.zc.clb.di.module.HistoryConsumptionModule_ProvideHistoryConsumptionModelFactory;
import com.zc.clb.di.module.HistoryConsumptionModule_ProvideHistoryConsumptionViewFactory;
import com.zc.clb.mvp.contract.HistoryConsumptionContract;
import com.zc.clb.mvp.model.HistoryConsumptionModel;
import com.zc.clb.mvp.model.HistoryConsumptionModel_Factory;
import com.zc.clb.mvp.presenter.HistoryConsumptionPresenter;
import com.zc.clb.mvp.presenter.HistoryConsumptionPresenter_Factory;
import com.zc.clb.mvp.ui.activity.HistoryConsumptionActivity;
import com.zc.clb.mvp.ui.activity.HistoryConsumptionActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds HistoryConsumptionComponent on top of AppComponent: every binding is scoped to this component, so one
 * HistoryConsumptionPresenter (with one HistoryConsumptionModel) serves the HistoryConsumptionActivity it injects.
 */
public final class DaggerHistoryConsumptionComponent implements HistoryConsumptionComponent {
  /**
   * Each app-level field is a method reference on the AppComponent captured at initialize, so each
   * get() asks the app component again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<HistoryConsumptionModel> historyConsumptionModelProvider;

  private Provider<HistoryConsumptionContract.Model> provideHistoryConsumptionModelProvider;

  private Provider<HistoryConsumptionContract.View> provideHistoryConsumptionViewProvider;

  /**
   * Cached presenter provider; its first get() triggers creation of the model and view it depends
   * on.
   */
  private Provider<HistoryConsumptionPresenter> historyConsumptionPresenterProvider;

  private MembersInjector<HistoryConsumptionActivity> historyConsumptionActivityMembersInjector;

  private DaggerHistoryConsumptionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the chain from the bottom up, app services first, then the model, the module bindings
   * and the presenter, because each step captures the fields set before it.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // HistoryConsumptionModel is built from the repository manager, Gson and Application, once per
    // component because of DoubleCheck.
    this.historyConsumptionModelProvider = DoubleCheck.provider(HistoryConsumptionModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideHistoryConsumptionModelProvider =
        DoubleCheck.provider(
            HistoryConsumptionModule_ProvideHistoryConsumptionModelFactory.create(builder.historyConsumptionModule, historyConsumptionModelProvider));
    // The view comes only from the module object given to the Builder, and its provide method runs
    // at most once.
    this.provideHistoryConsumptionViewProvider =
        DoubleCheck.provider(HistoryConsumptionModule_ProvideHistoryConsumptionViewFactory.create(builder.historyConsumptionModule));
    // The presenter gets the contract-typed model and view providers, not the concrete
    // HistoryConsumptionModel provider.
    this.historyConsumptionPresenterProvider =
        DoubleCheck.provider(
            HistoryConsumptionPresenter_Factory.create(
                provideHistoryConsumptionModelProvider,
                provideHistoryConsumptionViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Captures the presenter provider so injection can ask for the presenter later rather than
    // now.
    this.historyConsumptionActivityMembersInjector = HistoryConsumptionActivity_MembersInjector.create(historyConsumptionPresenterProvider);
  }

  /**
   * Fills the activity's injected fields; it must be called on a component built with both inputs,
   * which build() guarantees.
   */
  @Override
  public void inject(HistoryConsumptionActivity activity) {
    historyConsumptionActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HistoryConsumptionModule historyConsumptionModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException with the canonical class name of the first missing input,
     * module before AppComponent.
     */
    public HistoryConsumptionComponent build() {
      if (historyConsumptionModule == null) {
        throw new IllegalStateException(HistoryConsumptionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHistoryConsumptionComponent(this);
    }

    /**
     * A null module fails here with NullPointerException; calling it twice keeps the last module.
     */
    public Builder historyConsumptionModule(HistoryConsumptionModule historyConsumptionModule) {
      this.historyConsumptionModule = Preconditions.checkNotNull(historyConsumptionModule);
      return this;
    }

    /**
     * Same null check for the AppComponent, whose methods back every app-level provider.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
