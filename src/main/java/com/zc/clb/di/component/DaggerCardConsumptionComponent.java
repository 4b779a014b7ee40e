/*
 * Puts together the card-consumption screen's dependency graph and injects it into
 * CardConsumptionActivity. The builder must receive a CardConsumptionModule and an AppComponent
 * before build(), and inject() is only available on the built component. build() runs initialize()
 * once via the private constructor, chaining AppComponent services into the model, the model and
 * module into contract model and view, and those plus more app services into the presenter.
 * inject() sets the activity's members from the presenter provider. Fields are never reassigned
 * after construction, so repeated injection works from a single component.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.CardConsumptionModule;
import com.zc.clb.di.module.CardConsumptionModule_ProvideCardConsumptionModelFactory;
import com.zc.clb.di.module.CardConsumptionModule_ProvideCardConsumptionViewFactory;
import com.zc.clb.mvp.contract.CardConsumptionContract;
import com.zc.clb.mvp.model.CardConsumptionModel;
import com.zc.clb.mvp.model.CardConsumptionModel_Factory;
import com.zc.clb.mvp.presenter.CardConsumptionPresenter;
import com.zc.clb.mvp.presenter.CardConsumptionPresenter_Factory;
import com.zc.clb.mvp.ui.activity.CardConsumptionActivity;
import com.zc.clb.mvp.ui.activity.CardConsumptionActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds CardConsumptionComponent on top of AppComponent: every binding is scoped to this component, so one
 * CardConsumptionPresenter (with one CardConsumptionModel) serves the CardConsumptionActivity it injects.
 */
public final class DaggerCardConsumptionComponent implements CardConsumptionComponent {
  /**
   * Along with the next five fields, this delegates each get() to AppComponent and caches nothing.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Concrete model, memoized; its only consumer is the module's contract-model binding.
   */
  private Provider<CardConsumptionModel> cardConsumptionModelProvider;

  private Provider<CardConsumptionContract.Model> provideCardConsumptionModelProvider;

  private Provider<CardConsumptionContract.View> provideCardConsumptionViewProvider;

  /**
   * Holds the presenter after its first creation and returns it thereafter.
   */
  private Provider<CardConsumptionPresenter> cardConsumptionPresenterProvider;

  private MembersInjector<CardConsumptionActivity> cardConsumptionActivityMembersInjector;

  /**
   * Invoked from Builder.build once both required fields have passed its null checks.
   */
  private DaggerCardConsumptionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every provider uses fields assigned above it, so the order must be kept or a factory would be
   * handed null.
   */
  private void initialize(final Builder builder) {
    // Binds to the AppComponent the builder held when build() ran.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // The model is constructed on the first get() from repository manager, Gson and Application;
    // DoubleCheck then returns that instance every time.
    this.cardConsumptionModelProvider = DoubleCheck.provider(CardConsumptionModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideCardConsumptionModelProvider =
        DoubleCheck.provider(
            CardConsumptionModule_ProvideCardConsumptionModelFactory.create(builder.cardConsumptionModule, cardConsumptionModelProvider));
    // Only the module is needed to supply the view.
    this.provideCardConsumptionViewProvider =
        DoubleCheck.provider(CardConsumptionModule_ProvideCardConsumptionViewFactory.create(builder.cardConsumptionModule));
    // The order must line up with CardConsumptionPresenter_Factory.create: model, view, error
    // handler, Application, image loader, app manager.
    this.cardConsumptionPresenterProvider =
        DoubleCheck.provider(
            CardConsumptionPresenter_Factory.create(
                provideCardConsumptionModelProvider,
                provideCardConsumptionViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Uses the memoized presenter provider, so all activities injected here share a single
    // presenter.
    this.cardConsumptionActivityMembersInjector = CardConsumptionActivity_MembersInjector.create(cardConsumptionPresenterProvider);
  }

  @Override
  public void inject(CardConsumptionActivity activity) {
    cardConsumptionActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CardConsumptionModule cardConsumptionModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Module comes first in the checks; if both are missing the message names
     * CardConsumptionModule.
     */
    public CardConsumptionComponent build() {
      if (cardConsumptionModule == null) {
        throw new IllegalStateException(CardConsumptionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCardConsumptionComponent(this);
    }

    /**
     * Null is refused immediately by checkNotNull; a second call replaces the stored module.
     */
    public Builder cardConsumptionModule(CardConsumptionModule cardConsumptionModule) {
      this.cardConsumptionModule = Preconditions.checkNotNull(cardConsumptionModule);
      return this;
    }

    /**
     * Same immediate null check, returning this for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
