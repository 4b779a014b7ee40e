/*
 * Links MyOrderActivity to a MyOrderPresenter through Dagger. The Builder gathers a MyOrderModule
 * and an AppComponent, build refuses to continue without either, and initialize wires the
 * AppComponent's services through memoizing model, view and presenter providers into the
 * activity's members injector. Construction waits until inject asks for the presenter.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.MyOrderModule;
import com.zc.clb.di.module.MyOrderModule_ProvideMyOrderModelFactory;
import com.zc.clb.di.module.MyOrderModule_ProvideMyOrderViewFactory;
import com.zc.clb.mvp.contract.MyOrderContract;
import com.zc.clb.mvp.model.MyOrderModel;
import com.zc.clb.mvp.model.MyOrderModel_Factory;
import com.zc.clb.mvp.presenter.MyOrderPresenter;
import com.zc.clb.mvp.presenter.MyOrderPresenter_Factory;
import com.zc.clb.mvp.ui.activity.MyOrderActivity;
import com.zc.clb.mvp.ui.activity.MyOrderActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MyOrderComponent on top of AppComponent: every binding is scoped to this component, so one
 * MyOrderPresenter (with one MyOrderModel) serves the MyOrderActivity it injects.
 */
public final class DaggerMyOrderComponent implements MyOrderComponent {
  /**
   * Like the other five AppComponent providers, this one delegates on every get and keeps no
   * cache.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<MyOrderModel> myOrderModelProvider;

  private Provider<MyOrderContract.Model> provideMyOrderModelProvider;

  private Provider<MyOrderContract.View> provideMyOrderViewProvider;

  private Provider<MyOrderPresenter> myOrderPresenterProvider;

  private MembersInjector<MyOrderActivity> myOrderActivityMembersInjector;

  /**
   * Called only by Builder.build, once both dependencies are known to be set.
   */
  private DaggerMyOrderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Capturing builder.appComponent here ties this component to the AppComponent present at build
    // time.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // Each factory keeps the provider value it is given, so these assignments must stay in
    // dependency order or a consumer would be built around a null provider.
    this.myOrderModelProvider = DoubleCheck.provider(MyOrderModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMyOrderModelProvider =
        DoubleCheck.provider(
            MyOrderModule_ProvideMyOrderModelFactory.create(builder.myOrderModule, myOrderModelProvider));
    this.provideMyOrderViewProvider =
        DoubleCheck.provider(MyOrderModule_ProvideMyOrderViewFactory.create(builder.myOrderModule));
    // The presenter draws its model and view from memoized providers, so both stay the same
    // instances for as long as this component lives.
    this.myOrderPresenterProvider =
        DoubleCheck.provider(
            MyOrderPresenter_Factory.create(
                provideMyOrderModelProvider,
                provideMyOrderViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.myOrderActivityMembersInjector = MyOrderActivity_MembersInjector.create(myOrderPresenterProvider);
  }

  @Override
  public void inject(MyOrderActivity activity) {
    // Every activity injected by this component gets the same cached presenter; building another
    // component gives another presenter.
    myOrderActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MyOrderModule myOrderModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if the module and then the AppComponent is missing; each call
     * creates a new component with its own caches.
     */
    public MyOrderComponent build() {
      if (myOrderModule == null) {
        throw new IllegalStateException(MyOrderModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyOrderComponent(this);
    }

    public Builder myOrderModule(MyOrderModule myOrderModule) {
      // Null fails here at once with NullPointerException, so build only catches a setter that was
      // skipped; calling it again replaces the stored module.
      this.myOrderModule = Preconditions.checkNotNull(myOrderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Applies the same null rule, and the latest value is kept.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
