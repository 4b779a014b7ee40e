/*
 * Assembles the object graph for MallProductActivity and injects it into that activity. Builder
 * takes a MallProductActivityModule and an AppComponent, and build() throws unless both are
 * present. The constructor's single initialize call connects the providers in dependency order:
 * AppComponent delegates first, then the model, the contract Model and View, and finally the
 * presenter. Apart from the AppComponent delegates, each provider is memoized for the life of the
 * component.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.MallProductActivityModule;
import com.zc.clb.di.module.MallProductActivityModule_ProvideMallProductActivityModelFactory;
import com.zc.clb.di.module.MallProductActivityModule_ProvideMallProductActivityViewFactory;
import com.zc.clb.mvp.contract.MallProductActivityContract;
import com.zc.clb.mvp.model.MallProductActivityModel;
import com.zc.clb.mvp.model.MallProductActivityModel_Factory;
import com.zc.clb.mvp.presenter.MallProductActivityPresenter;
import com.zc.clb.mvp.presenter.MallProductActivityPresenter_Factory;
import com.zc.clb.mvp.ui.activity.MallProductActivity;
import com.zc.clb.mvp.ui.activity.MallProductActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MallProductActivityComponent on top of AppComponent: every binding is scoped to this component, so one
 * MallProductActivityPresenter (with one MallProductActivityModel) serves the MallProductActivity it injects.
 */
public final class DaggerMallProductActivityComponent implements MallProductActivityComponent {
  /**
   * Each of these six AppComponent providers is a method reference that calls AppComponent on
   * every get(), holding no cached value here.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<MallProductActivityModel> mallProductActivityModelProvider;

  private Provider<MallProductActivityContract.Model> provideMallProductActivityModelProvider;

  private Provider<MallProductActivityContract.View> provideMallProductActivityViewProvider;

  private Provider<MallProductActivityPresenter> mallProductActivityPresenterProvider;

  private MembersInjector<MallProductActivity> mallProductActivityMembersInjector;

  private DaggerMallProductActivityComponent(Builder builder) {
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
    // Wrapped in DoubleCheck, this provider creates MallProductActivityModel once, on the first
    // get(), and returns it on all later calls, with locking for concurrent first access.
    this.mallProductActivityModelProvider = DoubleCheck.provider(MallProductActivityModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The create calls read the provider fields when they execute, so this order must be kept;
    // swapping two dependent assignments would hand a factory a null provider.
    this.provideMallProductActivityModelProvider =
        DoubleCheck.provider(
            MallProductActivityModule_ProvideMallProductActivityModelFactory.create(builder.mallProductActivityModule, mallProductActivityModelProvider));
    // mallProductActivityModule is guaranteed non-null by the check in build(), which runs before
    // initialize.
    this.provideMallProductActivityViewProvider =
        DoubleCheck.provider(MallProductActivityModule_ProvideMallProductActivityViewFactory.create(builder.mallProductActivityModule));
    // The presenter takes the contract-typed Model and View providers, so the Model it receives is
    // whatever MallProductActivityModule returns for that binding.
    this.mallProductActivityPresenterProvider =
        DoubleCheck.provider(
            MallProductActivityPresenter_Factory.create(
                provideMallProductActivityModelProvider,
                provideMallProductActivityViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.mallProductActivityMembersInjector = MallProductActivity_MembersInjector.create(mallProductActivityPresenterProvider);
  }

  @Override
  public void inject(MallProductActivity activity) {
    // Every activity injected by the same component instance gets the one memoized presenter, and
    // a newly built component supplies a different one.
    mallProductActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MallProductActivityModule mallProductActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * With neither field set, the module check throws first, with the message
     * "com.zc.clb.di.module.MallProductActivityModule must be set".
     */
    public MallProductActivityComponent build() {
      if (mallProductActivityModule == null) {
        throw new IllegalStateException(MallProductActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMallProductActivityComponent(this);
    }

    /**
     * checkNotNull rejects null at once, and a second call overwrites the stored module.
     */
    public Builder mallProductActivityModule(MallProductActivityModule mallProductActivityModule) {
      this.mallProductActivityModule = Preconditions.checkNotNull(mallProductActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
