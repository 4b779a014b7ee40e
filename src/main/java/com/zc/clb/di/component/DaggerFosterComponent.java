/*
 * Wires the foster screen's dependency graph on top of AppComponent. Builder collects a
 * FosterModule and an AppComponent, and build() rejects a missing one before handing itself to the
 * private constructor. initialize then links app-wide providers through FosterModel and the
 * module's model and view bindings into FosterPresenter. No model, view or presenter exists until
 * the first inject() call pulls the presenter, which creates the model and view once and keeps
 * them for the component's life.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.FosterModule;
import com.zc.clb.di.module.FosterModule_ProvideFosterModelFactory;
import com.zc.clb.di.module.FosterModule_ProvideFosterViewFactory;
import com.zc.clb.mvp.contract.FosterContract;
import com.zc.clb.mvp.model.FosterModel;
import com.zc.clb.mvp.model.FosterModel_Factory;
import com.zc.clb.mvp.presenter.FosterPresenter;
import com.zc.clb.mvp.presenter.FosterPresenter_Factory;
import com.zc.clb.mvp.ui.activity.FosterFragment;
import com.zc.clb.mvp.ui.activity.FosterFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds FosterComponent on top of AppComponent: every binding is scoped to this component, so one
 * FosterPresenter (with one FosterModel) serves the FosterFragment it injects.
 */
public final class DaggerFosterComponent implements FosterComponent {
  /**
   * Each of the six app-level providers forwards get() to the AppComponent method of the same name
   * on every call; this component adds no caching for them.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Concrete model built from the repository manager, Gson and Application; it is read only by the
   * module's binding for FosterContract.Model.
   */
  private Provider<FosterModel> fosterModelProvider;

  private Provider<FosterContract.Model> provideFosterModelProvider;

  private Provider<FosterContract.View> provideFosterViewProvider;

  private Provider<FosterPresenter> fosterPresenterProvider;

  private MembersInjector<FosterFragment> fosterFragmentMembersInjector;

  private DaggerFosterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each field is read at the moment the next factory is created, so a
   * provider assigned after its first use would be passed on as null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // DoubleCheck keeps the result of the first get(), so FosterModel is constructed at most once
    // per component however many bindings depend on it.
    this.fosterModelProvider = DoubleCheck.provider(FosterModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideFosterModelProvider =
        DoubleCheck.provider(
            FosterModule_ProvideFosterModelFactory.create(builder.fosterModule, fosterModelProvider));
    this.provideFosterViewProvider =
        DoubleCheck.provider(FosterModule_ProvideFosterViewFactory.create(builder.fosterModule));
    this.fosterPresenterProvider =
        DoubleCheck.provider(
            FosterPresenter_Factory.create(
                provideFosterModelProvider,
                provideFosterViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // The injector holds the presenter provider rather than a presenter, so creation is deferred
    // until inject() runs.
    this.fosterFragmentMembersInjector = FosterFragment_MembersInjector.create(fosterPresenterProvider);
  }

  /**
   * Fills the fragment's injected members from the cached presenter; calling it again, or for a
   * second FosterFragment, hands out the same FosterPresenter instance.
   */
  @Override
  public void inject(FosterFragment fragment) {
    fosterFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FosterModule fosterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so a builder with neither set reports
     * FosterModule; each successful call makes a new component with its own presenter.
     */
    public FosterComponent build() {
      if (fosterModule == null) {
        throw new IllegalStateException(FosterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFosterComponent(this);
    }

    /**
     * Null fails at once through Preconditions with a NullPointerException, and a second call
     * replaces the module stored by the first.
     */
    public Builder fosterModule(FosterModule fosterModule) {
      this.fosterModule = Preconditions.checkNotNull(fosterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
