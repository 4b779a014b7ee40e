/*
 * Gives MyOrderDetailActivity its presenter through Dagger. The Builder collects a
 * MyOrderDetailModule and an AppComponent, build checks that both are present, and initialize
 * builds a chain of providers: AppComponent services feed a memoized model, the module adapts it
 * and supplies the view, and the presenter factory combines them for the members injector. Nothing
 * in the chain is created until inject pulls the presenter.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.MyOrderDetailModule;
import com.zc.clb.di.module.MyOrderDetailModule_ProvideMyOrderDetailModelFactory;
import com.zc.clb.di.module.MyOrderDetailModule_ProvideMyOrderDetailViewFactory;
import com.zc.clb.mvp.contract.MyOrderDetailContract;
import com.zc.clb.mvp.model.MyOrderDetailModel;
import com.zc.clb.mvp.model.MyOrderDetailModel_Factory;
import com.zc.clb.mvp.presenter.MyOrderDetailPresenter;
import com.zc.clb.mvp.presenter.MyOrderDetailPresenter_Factory;
import com.zc.clb.mvp.ui.activity.MyOrderDetailActivity;
import com.zc.clb.mvp.ui.activity.MyOrderDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MyOrderDetailComponent on top of AppComponent: every binding is scoped to this component, so one
 * MyOrderDetailPresenter (with one MyOrderDetailModel) serves the MyOrderDetailActivity it injects.
 */
public final class DaggerMyOrderDetailComponent implements MyOrderDetailComponent {
  /**
   * This and the five providers after it are thin delegates to AppComponent that call it on each
   * get and cache nothing.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<MyOrderDetailModel> myOrderDetailModelProvider;

  private Provider<MyOrderDetailContract.Model> provideMyOrderDetailModelProvider;

  private Provider<MyOrderDetailContract.View> provideMyOrderDetailViewProvider;

  private Provider<MyOrderDetailPresenter> myOrderDetailPresenterProvider;

  private MembersInjector<MyOrderDetailActivity> myOrderDetailActivityMembersInjector;

  /**
   * Only Builder.build calls this, after checking that the module and the AppComponent are both
   * set.
   */
  private DaggerMyOrderDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The receiver is fixed when the reference is made, so this component holds onto the
    // AppComponent that was set when build ran.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // Factories keep the provider passed to them, so each field is assigned before any factory
    // that reads it; reordering would leave a factory holding null.
    this.myOrderDetailModelProvider = DoubleCheck.provider(MyOrderDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMyOrderDetailModelProvider =
        DoubleCheck.provider(
            MyOrderDetailModule_ProvideMyOrderDetailModelFactory.create(builder.myOrderDetailModule, myOrderDetailModelProvider));
    this.provideMyOrderDetailViewProvider =
        DoubleCheck.provider(MyOrderDetailModule_ProvideMyOrderDetailViewFactory.create(builder.myOrderDetailModule));
    // The memoized model and view providers mean the presenter and any other consumer in this
    // component see the same model and view objects.
    this.myOrderDetailPresenterProvider =
        DoubleCheck.provider(
            MyOrderDetailPresenter_Factory.create(
                provideMyOrderDetailModelProvider,
                provideMyOrderDetailViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.myOrderDetailActivityMembersInjector = MyOrderDetailActivity_MembersInjector.create(myOrderDetailPresenterProvider);
  }

  @Override
  public void inject(MyOrderDetailActivity activity) {
    // Because the presenter provider is scoped, repeated inject calls on one component share one
    // presenter, while a newly built component creates a separate one.
    myOrderDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MyOrderDetailModule myOrderDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before the AppComponent and names the missing one in an
     * IllegalStateException; each build call makes a separate component.
     */
    public MyOrderDetailComponent build() {
      if (myOrderDetailModule == null) {
        throw new IllegalStateException(MyOrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyOrderDetailComponent(this);
    }

    public Builder myOrderDetailModule(MyOrderDetailModule myOrderDetailModule) {
      // checkNotNull turns a null argument into an immediate NullPointerException, and a repeated
      // call replaces the earlier module.
      this.myOrderDetailModule = Preconditions.checkNotNull(myOrderDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same null check; a later call overrides an earlier one.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
