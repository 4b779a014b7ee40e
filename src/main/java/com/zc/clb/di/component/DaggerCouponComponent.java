/*
 * Builds the graph behind CouponActivity from two inputs: AppComponent for shared infrastructure
 * and CouponModule for the screen's model and view. initialize() connects them into a single
 * memoized presenter provider. inject(activity) then has the members injector assign that
 * presenter to the activity, creating the objects on first use.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.CouponModule;
import com.zc.clb.di.module.CouponModule_ProvideCouponModelFactory;
import com.zc.clb.di.module.CouponModule_ProvideCouponViewFactory;
import com.zc.clb.mvp.contract.CouponContract;
import com.zc.clb.mvp.model.CouponModel;
import com.zc.clb.mvp.model.CouponModel_Factory;
import com.zc.clb.mvp.presenter.CouponPresenter;
import com.zc.clb.mvp.presenter.CouponPresenter_Factory;
import com.zc.clb.mvp.ui.activity.CouponActivity;
import com.zc.clb.mvp.ui.activity.CouponActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds CouponComponent on top of AppComponent: every binding is scoped to this component, so one
 * CouponPresenter (with one CouponModel) serves the CouponActivity it injects.
 */
public final class DaggerCouponComponent implements CouponComponent {
  /**
   * This and the five fields after it expose AppComponent methods as Providers, so the generated
   * factories can take them as inputs.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * The coupon model is constructed from the repository manager, Gson and Application, and is
   * cached for this component.
   */
  private Provider<CouponModel> couponModelProvider;

  private Provider<CouponContract.Model> provideCouponModelProvider;

  private Provider<CouponContract.View> provideCouponViewProvider;

  private Provider<CouponPresenter> couponPresenterProvider;

  private MembersInjector<CouponActivity> couponActivityMembersInjector;

  private DaggerCouponComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wiring happens here; no model, view or presenter exists until a provider's get() is first
   * called.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    this.couponModelProvider = DoubleCheck.provider(CouponModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Layers the module's provide method over the concrete model, so the presenter sees the
    // contract type while the concrete instance stays shared.
    this.provideCouponModelProvider =
        DoubleCheck.provider(
            CouponModule_ProvideCouponModelFactory.create(builder.couponModule, couponModelProvider));
    this.provideCouponViewProvider =
        DoubleCheck.provider(CouponModule_ProvideCouponViewFactory.create(builder.couponModule));
    // Every dependency the presenter needs is passed as a Provider, so nothing is resolved until
    // the presenter itself is first requested.
    this.couponPresenterProvider =
        DoubleCheck.provider(
            CouponPresenter_Factory.create(
                provideCouponModelProvider,
                provideCouponViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.couponActivityMembersInjector = CouponActivity_MembersInjector.create(couponPresenterProvider);
  }

  /**
   * Delegates to the members injector, which reads the presenter provider; that provider yields
   * the same presenter for every activity this component injects.
   */
  @Override
  public void inject(CouponActivity activity) {
    couponActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CouponModule couponModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each successful call returns a new component, and two components from one Builder do not
     * share cached model or presenter instances.
     */
    public CouponComponent build() {
      if (couponModule == null) {
        throw new IllegalStateException(CouponModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCouponComponent(this);
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, so build() only ever sees null when
     * the setter was never called.
     */
    public Builder couponModule(CouponModule couponModule) {
      this.couponModule = Preconditions.checkNotNull(couponModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
