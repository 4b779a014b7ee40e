/*
 * Wires the card-list screen's dependencies and injects them into CardListActivity. A caller
 * obtains a Builder, sets a CardListModule and an AppComponent, and calls build(), whose private
 * constructor runs initialize() once. There, AppComponent services produce the model, the module
 * exposes that model and its view as contract types, and both together with more app services
 * produce the presenter. inject() fills the activity's members from the presenter provider. All
 * fields are fixed after construction, so one component can inject repeatedly.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.CardListModule;
import com.zc.clb.di.module.CardListModule_ProvideCardListModelFactory;
import com.zc.clb.di.module.CardListModule_ProvideCardListViewFactory;
import com.zc.clb.mvp.contract.CardListContract;
import com.zc.clb.mvp.model.CardListModel;
import com.zc.clb.mvp.model.CardListModel_Factory;
import com.zc.clb.mvp.presenter.CardListPresenter;
import com.zc.clb.mvp.presenter.CardListPresenter_Factory;
import com.zc.clb.mvp.ui.activity.CardListActivity;
import com.zc.clb.mvp.ui.activity.CardListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds CardListComponent on top of AppComponent: every binding is scoped to this component, so one
 * CardListPresenter (with one CardListModel) serves the CardListActivity it injects.
 */
public final class DaggerCardListComponent implements CardListComponent {
  /**
   * This and the five following fields hand every get() to AppComponent without caching.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized concrete model passed to the module's model binding.
   */
  private Provider<CardListModel> cardListModelProvider;

  private Provider<CardListContract.Model> provideCardListModelProvider;

  private Provider<CardListContract.View> provideCardListViewProvider;

  /**
   * The first get() creates the presenter; later calls return that instance.
   */
  private Provider<CardListPresenter> cardListPresenterProvider;

  private MembersInjector<CardListActivity> cardListActivityMembersInjector;

  /**
   * Reached only through Builder.build after both null checks.
   */
  private DaggerCardListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line uses fields assigned before it; reordering would pass a null field into a factory.
   */
  private void initialize(final Builder builder) {
    // Captures the builder's AppComponent at build time.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // DoubleCheck builds the model once, from repository manager, Gson and Application, on the
    // first get().
    this.cardListModelProvider = DoubleCheck.provider(CardListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideCardListModelProvider =
        DoubleCheck.provider(
            CardListModule_ProvideCardListModelFactory.create(builder.cardListModule, cardListModelProvider));
    this.provideCardListViewProvider =
        DoubleCheck.provider(CardListModule_ProvideCardListViewFactory.create(builder.cardListModule));
    // Provider order must match CardListPresenter_Factory.create's parameters.
    this.cardListPresenterProvider =
        DoubleCheck.provider(
            CardListPresenter_Factory.create(
                provideCardListModelProvider,
                provideCardListViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Because the presenter provider is memoized, injected activities share one presenter.
    this.cardListActivityMembersInjector = CardListActivity_MembersInjector.create(cardListPresenterProvider);
  }

  @Override
  public void inject(CardListActivity activity) {
    cardListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CardListModule cardListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module check runs first, so with nothing set the message names CardListModule.
     */
    public CardListComponent build() {
      if (cardListModule == null) {
        throw new IllegalStateException(CardListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCardListComponent(this);
    }

    /**
     * checkNotNull rejects null here; a repeat call overwrites the module.
     */
    public Builder cardListModule(CardListModule cardListModule) {
      this.cardListModule = Preconditions.checkNotNull(cardListModule);
      return this;
    }

    /**
     * Null-checked on entry; returns this for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
