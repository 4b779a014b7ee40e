/*
 * Creates the dependencies of MembershipGradeActivity on demand. initialize links AppComponent
 * providers to a cached MembershipGradeModel and routes it through MembershipGradeModule as the
 * contract Model, alongside the module's View. It combines them into a cached
 * MembershipGradePresenter, which the members injector hands to the activity. A component comes
 * only from Builder.build, which requires both the module and the AppComponent; inject may then be
 * called for each activity.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.MembershipGradeModule;
import com.zc.clb.di.module.MembershipGradeModule_ProvideMembershipGradeModelFactory;
import com.zc.clb.di.module.MembershipGradeModule_ProvideMembershipGradeViewFactory;
import com.zc.clb.mvp.contract.MembershipGradeContract;
import com.zc.clb.mvp.model.MembershipGradeModel;
import com.zc.clb.mvp.model.MembershipGradeModel_Factory;
import com.zc.clb.mvp.presenter.MembershipGradePresenter;
import com.zc.clb.mvp.presenter.MembershipGradePresenter_Factory;
import com.zc.clb.mvp.ui.activity.MembershipGradeActivity;
import com.zc.clb.mvp.ui.activity.MembershipGradeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MembershipGradeComponent on top of AppComponent: every binding is scoped to this component, so one
 * MembershipGradePresenter (with one MembershipGradeModel) serves the MembershipGradeActivity it injects.
 */
public final class DaggerMembershipGradeComponent implements MembershipGradeComponent {
  /**
   * Not cached here; AppComponent decides whether repeated calls return the same repository
   * manager.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * The first get() builds the model from the repository manager, Gson and Application providers,
   * and later calls reuse it.
   */
  private Provider<MembershipGradeModel> membershipGradeModelProvider;

  private Provider<MembershipGradeContract.Model> provideMembershipGradeModelProvider;

  private Provider<MembershipGradeContract.View> provideMembershipGradeViewProvider;

  /**
   * Holds the presenter this component gives out once it has been created.
   */
  private Provider<MembershipGradePresenter> membershipGradePresenterProvider;

  private MembersInjector<MembershipGradeActivity> membershipGradeActivityMembersInjector;

  private DaggerMembershipGradeComponent(Builder builder) {
    // Wiring happens entirely in the constructor, so a built component is ready for inject at
    // once.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each of these provider lines binds to builder.appComponent as it is at this moment.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    this.membershipGradeModelProvider = DoubleCheck.provider(MembershipGradeModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Relies on membershipGradeModelProvider being assigned on the line above; placed before it,
    // this line would capture null.
    this.provideMembershipGradeModelProvider =
        DoubleCheck.provider(
            MembershipGradeModule_ProvideMembershipGradeModelFactory.create(builder.membershipGradeModule, membershipGradeModelProvider));
    this.provideMembershipGradeViewProvider =
        DoubleCheck.provider(MembershipGradeModule_ProvideMembershipGradeViewFactory.create(builder.membershipGradeModule));
    // Presenter creation waits for the first get(), which then resolves the cached Model and View
    // and four AppComponent services, in this argument order.
    this.membershipGradePresenterProvider =
        DoubleCheck.provider(
            MembershipGradePresenter_Factory.create(
                provideMembershipGradeModelProvider,
                provideMembershipGradeViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.membershipGradeActivityMembersInjector = MembershipGradeActivity_MembersInjector.create(membershipGradePresenterProvider);
  }

  @Override
  public void inject(MembershipGradeActivity activity) {
    // All setting of activity fields goes through the injector built over the cached presenter
    // provider.
    membershipGradeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MembershipGradeModule membershipGradeModule;

    private AppComponent appComponent;

    private Builder() {}

    public MembershipGradeComponent build() {
      // The module check comes first, so a Builder missing both values reports
      // MembershipGradeModule.
      if (membershipGradeModule == null) {
        throw new IllegalStateException(MembershipGradeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMembershipGradeComponent(this);
    }

    public Builder membershipGradeModule(MembershipGradeModule membershipGradeModule) {
      // checkNotNull turns a null argument into a NullPointerException here, which is why build's
      // checks only catch setters that were never called.
      this.membershipGradeModule = Preconditions.checkNotNull(membershipGradeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
