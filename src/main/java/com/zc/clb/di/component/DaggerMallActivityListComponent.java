/*
 * Assembles the object graph for MallActivityListActivity and injects it into that activity. The
 * Builder must be given a MallActivityListModule and an AppComponent before build() will create a
 * component. Construction calls initialize, which adapts the AppComponent getters into delegating
 * providers and layers memoizing providers for the model, the contract bindings and the presenter
 * on top. inject then sets the activity's fields from the cached presenter provider.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.MallActivityListModule;
import com.zc.clb.di.module.MallActivityListModule_ProvideMallActivityListModelFactory;
import com.zc.clb.di.module.MallActivityListModule_ProvideMallActivityListViewFactory;
import com.zc.clb.mvp.contract.MallActivityListContract;
import com.zc.clb.mvp.model.MallActivityListModel;
import com.zc.clb.mvp.model.MallActivityListModel_Factory;
import com.zc.clb.mvp.presenter.MallActivityListPresenter;
import com.zc.clb.mvp.presenter.MallActivityListPresenter_Factory;
import com.zc.clb.mvp.ui.activity.MallActivityListActivity;
import com.zc.clb.mvp.ui.activity.MallActivityListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MallActivityListComponent on top of AppComponent: every binding is scoped to this component, so one
 * MallActivityListPresenter (with one MallActivityListModel) serves the MallActivityListActivity it injects.
 */
public final class DaggerMallActivityListComponent implements MallActivityListComponent {
  /**
   * Providers taken from AppComponent are method references, so each get() asks AppComponent again
   * and this class keeps no copy.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<MallActivityListModel> mallActivityListModelProvider;

  private Provider<MallActivityListContract.Model> provideMallActivityListModelProvider;

  private Provider<MallActivityListContract.View> provideMallActivityListViewProvider;

  private Provider<MallActivityListPresenter> mallActivityListPresenterProvider;

  private MembersInjector<MallActivityListActivity> mallActivityListActivityMembersInjector;

  private DaggerMallActivityListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // The first get() on this DoubleCheck provider constructs MallActivityListModel from the
    // repository manager, Gson and Application providers, and every later call on the same
    // component returns that instance.
    this.mallActivityListModelProvider = DoubleCheck.provider(MallActivityListModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Each factory captures the field values present when create runs, so an input provider has to
    // be assigned above the line that uses it, or null would be captured.
    this.provideMallActivityListModelProvider =
        DoubleCheck.provider(
            MallActivityListModule_ProvideMallActivityListModelFactory.create(builder.mallActivityListModule, mallActivityListModelProvider));
    // build() has already ensured mallActivityListModule is non-null before initialize reads it.
    this.provideMallActivityListViewProvider =
        DoubleCheck.provider(MallActivityListModule_ProvideMallActivityListViewFactory.create(builder.mallActivityListModule));
    // The presenter is given the contract-typed Model and View providers, so it receives whatever
    // MallActivityListModule returns for those bindings.
    this.mallActivityListPresenterProvider =
        DoubleCheck.provider(
            MallActivityListPresenter_Factory.create(
                provideMallActivityListModelProvider,
                provideMallActivityListViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.mallActivityListActivityMembersInjector = MallActivityListActivity_MembersInjector.create(mallActivityListPresenterProvider);
  }

  @Override
  public void inject(MallActivityListActivity activity) {
    // One component hands the same memoized presenter to every activity it injects, and a
    // separately built component creates its own.
    mallActivityListActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MallActivityListModule mallActivityListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run module first: with nothing set, the thrown message is
     * "com.zc.clb.di.module.MallActivityListModule must be set".
     */
    public MallActivityListComponent build() {
      if (mallActivityListModule == null) {
        throw new IllegalStateException(MallActivityListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMallActivityListComponent(this);
    }

    /**
     * A null module fails here with a NullPointerException, and a later call replaces an earlier
     * one.
     */
    public Builder mallActivityListModule(MallActivityListModule mallActivityListModule) {
      this.mallActivityListModule = Preconditions.checkNotNull(mallActivityListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
