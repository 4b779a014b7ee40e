/*
 * Supplies the store management activity with its presenter through Dagger. The Builder gathers a
 * StoreManageModule and an AppComponent, and build() verifies them and calls the constructor. Its
 * initialize() links the providers in a chain: AppComponent services, then StoreManageModel, then
 * the module's model and view bindings, then StoreManagePresenter. After construction, the
 * component's only use is inject(), which hands the activity to the members injector.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.StoreManageModule;
import com.zc.clb.di.module.StoreManageModule_ProvideStoreManageModelFactory;
import com.zc.clb.di.module.StoreManageModule_ProvideStoreManageViewFactory;
import com.zc.clb.mvp.contract.StoreManageContract;
import com.zc.clb.mvp.model.StoreManageModel;
import com.zc.clb.mvp.model.StoreManageModel_Factory;
import com.zc.clb.mvp.presenter.StoreManagePresenter;
import com.zc.clb.mvp.presenter.StoreManagePresenter_Factory;
import com.zc.clb.mvp.ui.activity.StoreManageActivity;
import com.zc.clb.mvp.ui.activity.StoreManageActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds StoreManageComponent on top of AppComponent: every binding is scoped to this component, so one
 * StoreManagePresenter (with one StoreManageModel) serves the StoreManageActivity it injects.
 */
public final class DaggerStoreManageComponent implements StoreManageComponent {
  /**
   * Not cached: each get() calls AppComponent.repositoryManager() again, as do the other
   * AppComponent-backed providers below.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<StoreManageModel> storeManageModelProvider;

  private Provider<StoreManageContract.Model> provideStoreManageModelProvider;

  private Provider<StoreManageContract.View> provideStoreManageViewProvider;

  /**
   * Holds the single cached presenter for this component, which the members injector reads.
   */
  private Provider<StoreManagePresenter> storeManagePresenterProvider;

  private MembersInjector<StoreManageActivity> storeManageActivityMembersInjector;

  /**
   * Private: instances come only from Builder.build(), which ensures both builder fields are set
   * before initialize() reads them.
   */
  private DaggerStoreManageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line may only read providers assigned above it, since factories keep the provider they
   * receive; reordering would feed null into later factories.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // Example: the first get() builds one StoreManageModel from the repository manager, Gson and
    // Application; a second get() returns it without calling AppComponent again.
    this.storeManageModelProvider = DoubleCheck.provider(StoreManageModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideStoreManageModelProvider =
        DoubleCheck.provider(
            StoreManageModule_ProvideStoreManageModelFactory.create(builder.storeManageModule, storeManageModelProvider));
    this.provideStoreManageViewProvider =
        DoubleCheck.provider(StoreManageModule_ProvideStoreManageViewFactory.create(builder.storeManageModule));
    // Argument order is model, view, RxErrorHandler, Application, ImageLoader, AppManager. The
    // last four are read through AppComponent each time this factory runs, and DoubleCheck limits
    // that to once.
    this.storeManagePresenterProvider =
        DoubleCheck.provider(
            StoreManagePresenter_Factory.create(
                provideStoreManageModelProvider,
                provideStoreManageViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Needs the presenter provider, so it is assigned last.
    this.storeManageActivityMembersInjector = StoreManageActivity_MembersInjector.create(storeManagePresenterProvider);
  }

  @Override
  public void inject(StoreManageActivity activity) {
    storeManageActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private StoreManageModule storeManageModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for an unset module first, then for an unset AppComponent.
     * Every successful call returns a new component with its own cached objects.
     */
    public StoreManageComponent build() {
      if (storeManageModule == null) {
        throw new IllegalStateException(StoreManageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStoreManageComponent(this);
    }

    /**
     * Null fails at once with NullPointerException; a repeat call overwrites the earlier module.
     */
    public Builder storeManageModule(StoreManageModule storeManageModule) {
      this.storeManageModule = Preconditions.checkNotNull(storeManageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
