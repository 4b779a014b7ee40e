/*
 * Assembles the object graph for FosterDetailsActivity from a FosterDetailsModule and an
 * AppComponent. The app component supplies shared services such as Gson, the repository manager
 * and the error handler. The module turns a FosterDetailsModel into the contract Model and
 * supplies the contract View. Both of these, together with those services, feed a single cached
 * FosterDetailsPresenter. Callers must set both inputs on the Builder and call build() before
 * inject(), and the presenter is only built when inject() first asks for it.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.FosterDetailsModule;
import com.zc.clb.di.module.FosterDetailsModule_ProvideFosterDetailsModelFactory;
import com.zc.clb.di.module.FosterDetailsModule_ProvideFosterDetailsViewFactory;
import com.zc.clb.mvp.contract.FosterDetailsContract;
import com.zc.clb.mvp.model.FosterDetailsModel;
import com.zc.clb.mvp.model.FosterDetailsModel_Factory;
import com.zc.clb.mvp.presenter.FosterDetailsPresenter;
import com.zc.clb.mvp.presenter.FosterDetailsPresenter_Factory;
import com.zc.clb.mvp.ui.activity.FosterDetailsActivity;
import com.zc.clb.mvp.ui.activity.FosterDetailsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds FosterDetailsComponent on top of AppComponent: every binding is scoped to this component, so one
 * FosterDetailsPresenter (with one FosterDetailsModel) serves the FosterDetailsActivity it injects.
 */
public final class DaggerFosterDetailsComponent implements FosterDetailsComponent {
  /**
   * Resolved lazily: get() calls AppComponent.repositoryManager() each time, and nothing is cached
   * at this level.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Concrete model whose constructor takes the repository manager, Gson and Application; wrapped
   * so it is built once.
   */
  private Provider<FosterDetailsModel> fosterDetailsModelProvider;

  private Provider<FosterDetailsContract.Model> provideFosterDetailsModelProvider;

  private Provider<FosterDetailsContract.View> provideFosterDetailsViewProvider;

  private Provider<FosterDetailsPresenter> fosterDetailsPresenterProvider;

  private MembersInjector<FosterDetailsActivity> fosterDetailsActivityMembersInjector;

  private DaggerFosterDetailsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor; builder.appComponent and builder.fosterDetailsModule are
   * non-null here because build() checks both before calling in.
   */
  private void initialize(final Builder builder) {
    // The receiver of each method reference is bound now, so a later change to the builder's
    // appComponent field does not reach this component.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    this.fosterDetailsModelProvider = DoubleCheck.provider(FosterDetailsModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideFosterDetailsModelProvider =
        DoubleCheck.provider(
            FosterDetailsModule_ProvideFosterDetailsModelFactory.create(builder.fosterDetailsModule, fosterDetailsModelProvider));
    // The view binding depends on the module alone; DoubleCheck makes the module's view method run
    // at most once per component.
    this.provideFosterDetailsViewProvider =
        DoubleCheck.provider(FosterDetailsModule_ProvideFosterDetailsViewFactory.create(builder.fosterDetailsModule));
    // Arguments follow the presenter factory's parameter order: model, view, error handler,
    // application, image loader, app manager.
    this.fosterDetailsPresenterProvider =
        DoubleCheck.provider(
            FosterDetailsPresenter_Factory.create(
                provideFosterDetailsModelProvider,
                provideFosterDetailsViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.fosterDetailsActivityMembersInjector = FosterDetailsActivity_MembersInjector.create(fosterDetailsPresenterProvider);
  }

  /**
   * Delegates to the members injector, which reads fosterDetailsPresenterProvider; the first call
   * here is what actually constructs the presenter, model and view.
   */
  @Override
  public void inject(FosterDetailsActivity activity) {
    fosterDetailsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FosterDetailsModule fosterDetailsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever input is missing, checking the module first; a
     * builder can be reused, and each call makes an independent component.
     */
    public FosterDetailsComponent build() {
      if (fosterDetailsModule == null) {
        throw new IllegalStateException(FosterDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFosterDetailsComponent(this);
    }

    public Builder fosterDetailsModule(FosterDetailsModule fosterDetailsModule) {
      this.fosterDetailsModule = Preconditions.checkNotNull(fosterDetailsModule);
      return this;
    }

    /**
     * Preconditions.checkNotNull rejects null at once, so a failed set never leaves a null that
     * build() would report later.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
