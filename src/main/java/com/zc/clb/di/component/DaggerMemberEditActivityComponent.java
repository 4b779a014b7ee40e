/*
 * Supplies MemberEditActivity with its presenter through a chain of providers. AppComponent
 * accessors feed a memoized MemberEditModel, and MemberEditActivityModule turns it into the
 * MemberEditContract.Model and also yields the View. MemberEditPresenter_Factory combines those
 * with four more AppComponent services. The members injector built at the end of initialize is
 * what inject uses, and a component can only be made through Builder.build once both required
 * inputs are present.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.MemberEditActivityModule;
import com.zc.clb.di.module.MemberEditActivityModule_ProvideMemberEditActivityModelFactory;
import com.zc.clb.di.module.MemberEditActivityModule_ProvideMemberEditActivityViewFactory;
import com.zc.clb.mvp.contract.MemberEditContract;
import com.zc.clb.mvp.model.MemberEditModel;
import com.zc.clb.mvp.model.MemberEditModel_Factory;
import com.zc.clb.mvp.presenter.MemberEditPresenter;
import com.zc.clb.mvp.presenter.MemberEditPresenter_Factory;
import com.zc.clb.mvp.ui.activity.MemberEditActivity;
import com.zc.clb.mvp.ui.activity.MemberEditActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MemberEditActivityComponent on top of AppComponent: every binding is scoped to this component, so one
 * MemberEditPresenter (with one MemberEditModel) serves the MemberEditActivity it injects.
 */
public final class DaggerMemberEditActivityComponent implements MemberEditActivityComponent {
  /**
   * Reading these six providers calls straight into AppComponent each time, so any sharing of
   * those services depends on AppComponent, not on this class.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<MemberEditModel> memberEditModelProvider;

  /**
   * Wraps the module's provide call in DoubleCheck, so the module method runs on the first request
   * and its result is reused afterwards.
   */
  private Provider<MemberEditContract.Model> provideMemberEditActivityModelProvider;

  private Provider<MemberEditContract.View> provideMemberEditActivityViewProvider;

  private Provider<MemberEditPresenter> memberEditPresenterProvider;

  private MembersInjector<MemberEditActivity> memberEditActivityMembersInjector;

  private DaggerMemberEditActivityComponent(Builder builder) {
    // Does no validation of its own; it relies on build having checked both Builder fields.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // A method reference on builder.appComponent evaluates that receiver immediately, which is why
    // build must reject a null AppComponent before this point.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // Order matters here: the three providers passed in must already be assigned, since their
    // current values are what the factory keeps.
    this.memberEditModelProvider = DoubleCheck.provider(MemberEditModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMemberEditActivityModelProvider =
        DoubleCheck.provider(
            MemberEditActivityModule_ProvideMemberEditActivityModelFactory.create(builder.memberEditActivityModule, memberEditModelProvider));
    this.provideMemberEditActivityViewProvider =
        DoubleCheck.provider(MemberEditActivityModule_ProvideMemberEditActivityViewFactory.create(builder.memberEditActivityModule));
    // The presenter provider is memoized too, so the first request builds MemberEditPresenter from
    // the cached Model and View, and later requests reuse it.
    this.memberEditPresenterProvider =
        DoubleCheck.provider(
            MemberEditPresenter_Factory.create(
                provideMemberEditActivityModelProvider,
                provideMemberEditActivityViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Created only after the presenter provider exists, since the injector keeps the provider it
    // is given.
    this.memberEditActivityMembersInjector = MemberEditActivity_MembersInjector.create(memberEditPresenterProvider);
  }

  @Override
  public void inject(MemberEditActivity activity) {
    // Calling inject again, for the same or another activity, supplies the presenter already
    // cached in this component.
    memberEditActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MemberEditActivityModule memberEditActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever required input is absent, checking the module
     * before the AppComponent.
     */
    public MemberEditActivityComponent build() {
      if (memberEditActivityModule == null) {
        throw new IllegalStateException(MemberEditActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMemberEditActivityComponent(this);
    }

    public Builder memberEditActivityModule(MemberEditActivityModule memberEditActivityModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module fails
      // here rather than at build; calling the setter again overwrites the earlier value.
      this.memberEditActivityModule = Preconditions.checkNotNull(memberEditActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
