/*
 * Assembles the objects PutInStorageActivity needs. Builder collects a PutInStorageModule and an
 * AppComponent, build() rejects a missing one, and initialize wires the providers in dependency
 * order. App-wide services are fetched from AppComponent on every request, while the model, the
 * module's model and view, and the presenter are each wrapped in DoubleCheck and so created once
 * per component. inject hands the activity to a members injector that reads the presenter
 * provider.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.PutInStorageModule;
import com.zc.clb.di.module.PutInStorageModule_ProvidePutInStorageModelFactory;
import com.zc.clb.di.module.PutInStorageModule_ProvidePutInStorageViewFactory;
import com.zc.clb.mvp.contract.PutInStorageContract;
import com.zc.clb.mvp.model.PutInStorageModel;
import com.zc.clb.mvp.model.PutInStorageModel_Factory;
import com.zc.clb.mvp.presenter.PutInStoragePresenter;
import com.zc.clb.mvp.presenter.PutInStoragePresenter_Factory;
import com.zc.clb.mvp.ui.activity.PutInStorageActivity;
import com.zc.clb.mvp.ui.activity.PutInStorageActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds PutInStorageComponent on top of AppComponent: every binding is scoped to this component, so one
 * PutInStoragePresenter (with one PutInStorageModel) serves the PutInStorageActivity it injects.
 */
public final class DaggerPutInStorageComponent implements PutInStorageComponent {
  /**
   * Bound to AppComponent.repositoryManager() and not cached here, so each get() calls
   * AppComponent again; the five fields below work the same way.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<PutInStorageModel> putInStorageModelProvider;

  private Provider<PutInStorageContract.Model> providePutInStorageModelProvider;

  private Provider<PutInStorageContract.View> providePutInStorageViewProvider;

  private Provider<PutInStoragePresenter> putInStoragePresenterProvider;

  private MembersInjector<PutInStorageActivity> putInStorageActivityMembersInjector;

  private DaggerPutInStorageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives the current value of a provider field, so a provider
   * must be assigned before any factory that uses it, or that factory would hold null.
   */
  private void initialize(final Builder builder) {
    // The method reference captures builder.appComponent at this point, which build() has already
    // checked is non-null.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // DoubleCheck keeps the first result, so the model is built once from the repository manager,
    // Gson and Application and then reused.
    this.putInStorageModelProvider = DoubleCheck.provider(PutInStorageModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Memoizing the module's provide method fixes its result for this component, even if the
    // method returns a new object on each call.
    this.providePutInStorageModelProvider =
        DoubleCheck.provider(
            PutInStorageModule_ProvidePutInStorageModelFactory.create(builder.putInStorageModule, putInStorageModelProvider));
    this.providePutInStorageViewProvider =
        DoubleCheck.provider(PutInStorageModule_ProvidePutInStorageViewFactory.create(builder.putInStorageModule));
    // The model and view come from the memoized providers above; the other four arguments are read
    // from AppComponent.
    this.putInStoragePresenterProvider =
        DoubleCheck.provider(
            PutInStoragePresenter_Factory.create(
                providePutInStorageModelProvider,
                providePutInStorageViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.putInStorageActivityMembersInjector = PutInStorageActivity_MembersInjector.create(putInStoragePresenterProvider);
  }

  @Override
  public void inject(PutInStorageActivity activity) {
    // A second activity injected through this same component receives the same presenter instance.
    putInStorageActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PutInStorageModule putInStorageModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so when both are missing only the module is named. Each call
     * builds a new component with its own presenter, while sharing the builder's module and
     * AppComponent.
     */
    public PutInStorageComponent build() {
      if (putInStorageModule == null) {
        throw new IllegalStateException(PutInStorageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPutInStorageComponent(this);
    }

    public Builder putInStorageModule(PutInStorageModule putInStorageModule) {
      // Preconditions.checkNotNull throws NullPointerException on null; calling again replaces the
      // earlier module.
      this.putInStorageModule = Preconditions.checkNotNull(putInStorageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
