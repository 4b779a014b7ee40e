/*
 * Assembles the TodayActivity object graph. The Builder must receive both a TodayModule and an
 * AppComponent; build() then constructs the component, whose initialize() links the providers so
 * that each one is set before anything that depends on it. Calls to inject() then supply the
 * presenter. Shared objects come from AppComponent on every request, whereas the model, its
 * contract binding, the view and the presenter are created lazily and once per component.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.TodayModule;
import com.zc.clb.di.module.TodayModule_ProvideTodayModelFactory;
import com.zc.clb.di.module.TodayModule_ProvideTodayViewFactory;
import com.zc.clb.mvp.contract.TodayContract;
import com.zc.clb.mvp.model.TodayModel;
import com.zc.clb.mvp.model.TodayModel_Factory;
import com.zc.clb.mvp.presenter.TodayPresenter;
import com.zc.clb.mvp.presenter.TodayPresenter_Factory;
import com.zc.clb.mvp.ui.activity.TodayActivity;
import com.zc.clb.mvp.ui.activity.TodayActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds TodayComponent on top of AppComponent: every binding is scoped to this component, so one
 * TodayPresenter (with one TodayModel) serves the TodayActivity it injects.
 */
public final class DaggerTodayComponent implements TodayComponent {
  /**
   * These AppComponent-backed providers delegate on every get() and keep nothing themselves.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached TodayModel; the module's model factory wraps this provider, so both bindings resolve to
   * the same object.
   */
  private Provider<TodayModel> todayModelProvider;

  private Provider<TodayContract.Model> provideTodayModelProvider;

  private Provider<TodayContract.View> provideTodayViewProvider;

  private Provider<TodayPresenter> todayPresenterProvider;

  private MembersInjector<TodayActivity> todayActivityMembersInjector;

  private DaggerTodayComponent(Builder builder) {
    // Only build() calls this constructor, after checking that neither builder field is null.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // builder.appComponent is read once when the reference is created, so the built component is
    // not affected by later changes to the Builder.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // The factories copy the provider references they are given, so this order matters: creating
    // them before the referenced fields are assigned would hand them null. Wrapping in DoubleCheck
    // means TodayModel is constructed on the first request and reused afterwards.
    this.todayModelProvider = DoubleCheck.provider(TodayModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideTodayModelProvider =
        DoubleCheck.provider(
            TodayModule_ProvideTodayModelFactory.create(builder.todayModule, todayModelProvider));
    this.provideTodayViewProvider =
        DoubleCheck.provider(TodayModule_ProvideTodayViewFactory.create(builder.todayModule));
    // The argument order follows TodayPresenter_Factory.create. Resolving the presenter the first
    // time also resolves the model, the contract model and the view, each only once.
    this.todayPresenterProvider =
        DoubleCheck.provider(
            TodayPresenter_Factory.create(
                provideTodayModelProvider,
                provideTodayViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.todayActivityMembersInjector = TodayActivity_MembersInjector.create(todayPresenterProvider);
  }

  /**
   * Injects the activity's members from todayPresenterProvider; injecting a second activity with
   * the same component gives it the same presenter.
   */
  @Override
  public void inject(TodayActivity activity) {
    todayActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TodayModule todayModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, then AppComponent, throwing an IllegalStateException that names the
     * missing type; every successful call creates a separate component with separate cached
     * objects.
     */
    public TodayComponent build() {
      if (todayModule == null) {
        throw new IllegalStateException(TodayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTodayComponent(this);
    }

    /**
     * A null argument fails at once in checkNotNull; calling again overwrites the stored module.
     */
    public Builder todayModule(TodayModule todayModule) {
      this.todayModule = Preconditions.checkNotNull(todayModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
