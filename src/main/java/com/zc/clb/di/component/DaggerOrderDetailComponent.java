/*
 * Wires OrderDetailActivity to an OrderDetailPresenter using Dagger. The Builder takes an
 * OrderDetailModule and an AppComponent, build verifies both, and initialize connects the
 * AppComponent's services through memoizing model, view and presenter providers to the activity's
 * members injector. The objects are built lazily, on the first get that inject sets off.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.OrderDetailModule;
import com.zc.clb.di.module.OrderDetailModule_ProvideOrderDetailModelFactory;
import com.zc.clb.di.module.OrderDetailModule_ProvideOrderDetailViewFactory;
import com.zc.clb.mvp.contract.OrderDetailContract;
import com.zc.clb.mvp.model.OrderDetailModel;
import com.zc.clb.mvp.model.OrderDetailModel_Factory;
import com.zc.clb.mvp.presenter.OrderDetailPresenter;
import com.zc.clb.mvp.presenter.OrderDetailPresenter_Factory;
import com.zc.clb.mvp.ui.activity.OrderDetailActivity;
import com.zc.clb.mvp.ui.activity.OrderDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds OrderDetailComponent on top of AppComponent: every binding is scoped to this component, so one
 * OrderDetailPresenter (with one OrderDetailModel) serves the OrderDetailActivity it injects.
 */
public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  /**
   * Each of these six providers forwards get to the matching AppComponent method and stores
   * nothing.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<OrderDetailModel> orderDetailModelProvider;

  private Provider<OrderDetailContract.Model> provideOrderDetailModelProvider;

  private Provider<OrderDetailContract.View> provideOrderDetailViewProvider;

  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  private MembersInjector<OrderDetailActivity> orderDetailActivityMembersInjector;

  /**
   * Private: the only path in is Builder.build, after both dependencies have passed its checks.
   */
  private DaggerOrderDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // builder.appComponent is read once here, so this component keeps the AppComponent it was
    // built with even if the builder changes later.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // A factory keeps the provider it receives, so each provider field is filled before it is
    // handed on; moving an assignment below its consumer would pass null.
    this.orderDetailModelProvider = DoubleCheck.provider(OrderDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideOrderDetailModelProvider =
        DoubleCheck.provider(
            OrderDetailModule_ProvideOrderDetailModelFactory.create(builder.orderDetailModule, orderDetailModelProvider));
    this.provideOrderDetailViewProvider =
        DoubleCheck.provider(OrderDetailModule_ProvideOrderDetailViewFactory.create(builder.orderDetailModule));
    // Model and view come from memoized providers, so the presenter shares them with the rest of
    // this component for its whole life.
    this.orderDetailPresenterProvider =
        DoubleCheck.provider(
            OrderDetailPresenter_Factory.create(
                provideOrderDetailModelProvider,
                provideOrderDetailViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.orderDetailActivityMembersInjector = OrderDetailActivity_MembersInjector.create(orderDetailPresenterProvider);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    // All activities injected through one component share its cached presenter; a different
    // component instance yields a different presenter.
    orderDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OrderDetailModule orderDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Raises IllegalStateException for a missing module first and then for a missing AppComponent;
     * every successful call returns a new, independent component.
     */
    public OrderDetailComponent build() {
      if (orderDetailModule == null) {
        throw new IllegalStateException(OrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    public Builder orderDetailModule(OrderDetailModule orderDetailModule) {
      // Null is rejected here with NullPointerException, so build's check covers only a setter
      // that was never called; a second call overwrites the module.
      this.orderDetailModule = Preconditions.checkNotNull(orderDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Also rejects null, and the most recent value is the one used.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
