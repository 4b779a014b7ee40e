/*
 * Assembles the object graph for ManageFragment and injects it into that fragment. The Builder
 * needs a ManageModule and an AppComponent, which build() verifies before the constructor runs
 * initialize once. initialize turns the AppComponent getters into delegating providers, then
 * stacks memoizing providers for ManageModel, the contract Model and View, and ManagePresenter.
 * inject sets the fragment's fields from that cached presenter.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.ManageModule;
import com.zc.clb.di.module.ManageModule_ProvideManageModelFactory;
import com.zc.clb.di.module.ManageModule_ProvideManageViewFactory;
import com.zc.clb.mvp.contract.ManageContract;
import com.zc.clb.mvp.model.ManageModel;
import com.zc.clb.mvp.model.ManageModel_Factory;
import com.zc.clb.mvp.presenter.ManagePresenter;
import com.zc.clb.mvp.presenter.ManagePresenter_Factory;
import com.zc.clb.mvp.ui.fragment.ManageFragment;
import com.zc.clb.mvp.ui.fragment.ManageFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ManageComponent on top of AppComponent: every binding is scoped to this component, so one
 * ManagePresenter (with one ManageModel) serves the ManageFragment it injects.
 */
public final class DaggerManageComponent implements ManageComponent {
  /**
   * The six AppComponent providers are method references, so each get() re-queries AppComponent
   * and nothing is kept here.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ManageModel> manageModelProvider;

  private Provider<ManageContract.Model> provideManageModelProvider;

  private Provider<ManageContract.View> provideManageViewProvider;

  private Provider<ManagePresenter> managePresenterProvider;

  private MembersInjector<ManageFragment> manageFragmentMembersInjector;

  private DaggerManageComponent(Builder builder) {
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
    // DoubleCheck creates ManageModel on the first get() and returns that instance for the rest of
    // this component's life, with locking so concurrent callers still share one.
    this.manageModelProvider = DoubleCheck.provider(ManageModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // create captures the provider fields as they stand when it runs, so these assignments must
    // stay in dependency order or a null provider would be captured.
    this.provideManageModelProvider =
        DoubleCheck.provider(
            ManageModule_ProvideManageModelFactory.create(builder.manageModule, manageModelProvider));
    // build() has already rejected a missing manageModule, so it is non-null here.
    this.provideManageViewProvider =
        DoubleCheck.provider(ManageModule_ProvideManageViewFactory.create(builder.manageModule));
    this.managePresenterProvider =
        DoubleCheck.provider(
            ManagePresenter_Factory.create(
                provideManageModelProvider,
                provideManageViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.manageFragmentMembersInjector = ManageFragment_MembersInjector.create(managePresenterProvider);
  }

  @Override
  public void inject(ManageFragment fragment) {
    // All fragments injected by one component share its memoized presenter, and a component from a
    // fresh builder() creates another.
    manageFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ManageModule manageModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run module first, so an empty builder fails with "com.zc.clb.di.module.ManageModule
     * must be set".
     */
    public ManageComponent build() {
      if (manageModule == null) {
        throw new IllegalStateException(ManageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerManageComponent(this);
    }

    /**
     * Null is refused immediately by checkNotNull, and calling again replaces the stored module.
     */
    public Builder manageModule(ManageModule manageModule) {
      this.manageModule = Preconditions.checkNotNull(manageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
