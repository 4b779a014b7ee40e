/*
 * Uses Dagger to supply OutStorageActivity with its presenter. The Builder collects an
 * OutStorageModule and an AppComponent, build checks them, and initialize threads the
 * AppComponent's services through memoizing model, view and presenter providers to the members
 * injector. Creation waits until inject requests the presenter.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.OutStorageModule;
import com.zc.clb.di.module.OutStorageModule_ProvideOutStorageModelFactory;
import com.zc.clb.di.module.OutStorageModule_ProvideOutStorageViewFactory;
import com.zc.clb.mvp.contract.OutStorageContract;
import com.zc.clb.mvp.model.OutStorageModel;
import com.zc.clb.mvp.model.OutStorageModel_Factory;
import com.zc.clb.mvp.presenter.OutStoragePresenter;
import com.zc.clb.mvp.presenter.OutStoragePresenter_Factory;
import com.zc.clb.mvp.ui.activity.OutStorageActivity;
import com.zc.clb.mvp.ui.activity.OutStorageActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds OutStorageComponent on top of AppComponent: every binding is scoped to this component, so one
 * OutStoragePresenter (with one OutStorageModel) serves the OutStorageActivity it injects.
 */
public final class DaggerOutStorageComponent implements OutStorageComponent {
  /**
   * These six providers delegate to AppComponent on each get; nothing is cached at this level.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<OutStorageModel> outStorageModelProvider;

  private Provider<OutStorageContract.Model> provideOutStorageModelProvider;

  private Provider<OutStorageContract.View> provideOutStorageViewProvider;

  private Provider<OutStoragePresenter> outStoragePresenterProvider;

  private MembersInjector<OutStorageActivity> outStorageActivityMembersInjector;

  /**
   * Only Builder.build reaches this constructor, and only once both dependencies are set.
   */
  private DaggerOutStorageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The method reference fixes its receiver now, binding this component to the AppComponent
    // present at build time.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // Assignments follow dependency order because each factory stores the provider value it is
    // given, so a provider set after its consumer would arrive as null.
    this.outStorageModelProvider = DoubleCheck.provider(OutStorageModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideOutStorageModelProvider =
        DoubleCheck.provider(
            OutStorageModule_ProvideOutStorageModelFactory.create(builder.outStorageModule, outStorageModelProvider));
    this.provideOutStorageViewProvider =
        DoubleCheck.provider(OutStorageModule_ProvideOutStorageViewFactory.create(builder.outStorageModule));
    // The presenter receives memoized model and view providers, so one model and one view are
    // reused for as long as this component lives.
    this.outStoragePresenterProvider =
        DoubleCheck.provider(
            OutStoragePresenter_Factory.create(
                provideOutStorageModelProvider,
                provideOutStorageViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.outStorageActivityMembersInjector = OutStorageActivity_MembersInjector.create(outStoragePresenterProvider);
  }

  @Override
  public void inject(OutStorageActivity activity) {
    // Activities injected by the same component share one cached presenter; a freshly built
    // component has its own.
    outStorageActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OutStorageModule outStorageModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module, then the AppComponent, and throws IllegalStateException naming the
     * missing one; repeated calls build separate components.
     */
    public OutStorageComponent build() {
      if (outStorageModule == null) {
        throw new IllegalStateException(OutStorageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOutStorageComponent(this);
    }

    public Builder outStorageModule(OutStorageModule outStorageModule) {
      // Fails fast with NullPointerException on null, and a later call replaces the stored module.
      this.outStorageModule = Preconditions.checkNotNull(outStorageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // The same null check applies, and the last assignment wins.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
