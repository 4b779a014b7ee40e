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

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new com_jess_arms_di_component_AppComponent_repositoryManager(builder.appComponent);
    this.gsonProvider = new com_jess_arms_di_component_AppComponent_gson(builder.appComponent);
    this.applicationProvider = new com_jess_arms_di_component_AppComponent_application(builder.appComponent);
    this.rxErrorHandlerProvider = new com_jess_arms_di_component_AppComponent_rxErrorHandler(builder.appComponent);
    this.imageLoaderProvider = new com_jess_arms_di_component_AppComponent_imageLoader(builder.appComponent);
    this.appManagerProvider = new com_jess_arms_di_component_AppComponent_appManager(builder.appComponent);
    this.reviewModelProvider = DoubleCheck.provider(ReviewModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideReviewModelProvider =
        DoubleCheck.provider(
            ReviewModule_ProvideReviewModelFactory.create(builder.reviewModule, reviewModelProvider));
    this.provideReviewViewProvider =
        DoubleCheck.provider(ReviewModule_ProvideReviewViewFactory.create(builder.reviewModule));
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
    reviewActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ReviewModule reviewModule;

    private AppComponent appComponent;

    private Builder() {}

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
      this.reviewModule = Preconditions.checkNotNull(reviewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class com_jess_arms_di_component_AppComponent_repositoryManager implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_repositoryManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_gson implements Provider<Gson> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_gson(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_rxErrorHandler implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_rxErrorHandler(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_imageLoader implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_imageLoader(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_jess_arms_di_component_AppComponent_appManager implements Provider<AppManager> {
    private final AppComponent appComponent;

    com_jess_arms_di_component_AppComponent_appManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
