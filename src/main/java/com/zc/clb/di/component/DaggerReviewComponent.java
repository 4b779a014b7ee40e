/*
 * Builds the dependency graph behind ReviewActivity. Builder gathers a ReviewModule and an
 * AppComponent, build() throws unless both are present, and initialize assigns providers so each
 * one exists before the factories that depend on it. AppComponent services are requested again on
 * each get(), whereas ReviewModel, the module's model and view, and ReviewPresenter are cached by
 * DoubleCheck. inject finishes by letting the members injector set the activity's presenter.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.ReviewModule;
import com.zc.clb.di.module.ReviewModule_ProvideReviewModelFactory;
import com.zc.clb.di.module.ReviewModule_ProvideReviewViewFactory;
import com.zc.clb.mvp.contract.ReviewContract;
import com.zc.clb.mvp.model.ReviewModel;
import com.zc.clb.mvp.model.ReviewModel_Factory;
import com.zc.clb.mvp.presenter.ReviewPresenter;
import com.zc.clb.mvp.presenter.ReviewPresenter_Factory;
import com.zc.clb.mvp.ui.activity.ReviewActivity;
import com.zc.clb.mvp.ui.activity.ReviewActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ReviewComponent on top of AppComponent: every binding is scoped to this component, so one
 * ReviewPresenter (with one ReviewModel) serves the ReviewActivity it injects.
 */
public final class DaggerReviewComponent implements ReviewComponent {
  /**
   * Delegates to AppComponent.repositoryManager() on each get() without caching; the five
   * providers below behave alike.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<ReviewModel> reviewModelProvider;

  private Provider<ReviewContract.Model> provideReviewModelProvider;

  private Provider<ReviewContract.View> provideReviewViewProvider;

  private Provider<ReviewPresenter> reviewPresenterProvider;

  private MembersInjector<ReviewActivity> reviewActivityMembersInjector;

  private DaggerReviewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Factories copy the provider references they are passed, so a provider must be assigned before
   * the line that uses it or the factory keeps null.
   */
  private void initialize(final Builder builder) {
    // The method reference evaluates builder.appComponent immediately, relying on build() having
    // rejected null.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // DoubleCheck builds the model on the first get() from the repository manager, Gson and
    // Application and returns it thereafter.
    this.reviewModelProvider = DoubleCheck.provider(ReviewModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Caching the module's provide method keeps one model object per component, even if that
    // method creates a new one on each call.
    this.provideReviewModelProvider =
        DoubleCheck.provider(
            ReviewModule_ProvideReviewModelFactory.create(builder.reviewModule, reviewModelProvider));
    this.provideReviewViewProvider =
        DoubleCheck.provider(ReviewModule_ProvideReviewViewFactory.create(builder.reviewModule));
    // The presenter takes the memoized model and view plus four dependencies taken directly from
    // AppComponent.
    this.reviewPresenterProvider =
        DoubleCheck.provider(
            ReviewPresenter_Factory.create(
                provideReviewModelProvider,
                provideReviewViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.reviewActivityMembersInjector = ReviewActivity_MembersInjector.create(reviewPresenterProvider);
  }

  @Override
  public void inject(ReviewActivity activity) {
    // Because the presenter provider is memoized, every activity injected by this component gets
    // the same presenter.
    reviewActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ReviewModule reviewModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so it is the one named when both are absent. Each call creates
     * an independent component with its own presenter.
     */
    public ReviewComponent build() {
      if (reviewModule == null) {
        throw new IllegalStateException(ReviewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReviewComponent(this);
    }

    public Builder reviewModule(ReviewModule reviewModule) {
      // Throws NullPointerException on null; setting it twice keeps only the last module.
      this.reviewModule = Preconditions.checkNotNull(reviewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
