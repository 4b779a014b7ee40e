/*
 * Provides MembershipGradeAddEditActivity with a MembershipGradeAddEditPresenter through a chain
 * of providers set up once in initialize. AppComponent accessors supply the repository manager,
 * Gson and Application to a cached MembershipGradeAddEditModel. MembershipGradeAddEditModule
 * exposes that model as the contract Model and also yields the contract View. The cached presenter
 * combines those with the error handler, image loader and app manager, and inject only works on a
 * component obtained from Builder.build with both inputs set.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.MembershipGradeAddEditModule;
import com.zc.clb.di.module.MembershipGradeAddEditModule_ProvideMembershipGradeAddEditModelFactory;
import com.zc.clb.di.module.MembershipGradeAddEditModule_ProvideMembershipGradeAddEditViewFactory;
import com.zc.clb.mvp.contract.MembershipGradeAddEditContract;
import com.zc.clb.mvp.model.MembershipGradeAddEditModel;
import com.zc.clb.mvp.model.MembershipGradeAddEditModel_Factory;
import com.zc.clb.mvp.presenter.MembershipGradeAddEditPresenter;
import com.zc.clb.mvp.presenter.MembershipGradeAddEditPresenter_Factory;
import com.zc.clb.mvp.ui.activity.MembershipGradeAddEditActivity;
import com.zc.clb.mvp.ui.activity.MembershipGradeAddEditActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MembershipGradeAddEditComponent on top of AppComponent: every binding is scoped to this component, so one
 * MembershipGradeAddEditPresenter (with one MembershipGradeAddEditModel) serves the MembershipGradeAddEditActivity it injects.
 */
public final class DaggerMembershipGradeAddEditComponent implements MembershipGradeAddEditComponent {
  /**
   * Like the other AppComponent-backed providers here, this is a method reference, so each get()
   * asks AppComponent again.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * A DoubleCheck provider: the factory runs on the first get(), and the result is kept for later
   * requests on this component.
   */
  private Provider<MembershipGradeAddEditModel> membershipGradeAddEditModelProvider;

  private Provider<MembershipGradeAddEditContract.Model> provideMembershipGradeAddEditModelProvider;

  private Provider<MembershipGradeAddEditContract.View> provideMembershipGradeAddEditViewProvider;

  private Provider<MembershipGradeAddEditPresenter> membershipGradeAddEditPresenterProvider;

  private MembersInjector<MembershipGradeAddEditActivity> membershipGradeAddEditActivityMembersInjector;

  private DaggerMembershipGradeAddEditComponent(Builder builder) {
    // The Builder is only read here and is not stored in the component.
    initialize(builder);
  }

  public static Builder builder() {
    // The constructor is private, so every caller starts here; the Builder begins with both fields
    // null.
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Capturing builder.appComponent dereferences it at once, so a null would fail immediately;
    // build prevents that.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    this.membershipGradeAddEditModelProvider = DoubleCheck.provider(MembershipGradeAddEditModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Passes the cached model provider through the module, producing the interface type the
    // presenter factory asks for.
    this.provideMembershipGradeAddEditModelProvider =
        DoubleCheck.provider(
            MembershipGradeAddEditModule_ProvideMembershipGradeAddEditModelFactory.create(builder.membershipGradeAddEditModule, membershipGradeAddEditModelProvider));
    // Needs only the module, so it may sit anywhere before the presenter provider, but not after
    // it.
    this.provideMembershipGradeAddEditViewProvider =
        DoubleCheck.provider(MembershipGradeAddEditModule_ProvideMembershipGradeAddEditViewFactory.create(builder.membershipGradeAddEditModule));
    // The six providers go in the order model, view, error handler, application, image loader, app
    // manager; the presenter is made on the first get() and then reused.
    this.membershipGradeAddEditPresenterProvider =
        DoubleCheck.provider(
            MembershipGradeAddEditPresenter_Factory.create(
                provideMembershipGradeAddEditModelProvider,
                provideMembershipGradeAddEditViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // The injector receives the cached presenter provider, so it must be created after that field
    // is set.
    this.membershipGradeAddEditActivityMembersInjector = MembershipGradeAddEditActivity_MembersInjector.create(membershipGradeAddEditPresenterProvider);
  }

  @Override
  public void inject(MembershipGradeAddEditActivity activity) {
    // Activities injected by one component share the presenter once it has been created.
    membershipGradeAddEditActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MembershipGradeAddEditModule membershipGradeAddEditModule;

    private AppComponent appComponent;

    private Builder() {}

    public MembershipGradeAddEditComponent build() {
      // Without the module this throws IllegalStateException; the AppComponent is only checked
      // once the module passes.
      if (membershipGradeAddEditModule == null) {
        throw new IllegalStateException(MembershipGradeAddEditModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMembershipGradeAddEditComponent(this);
    }

    public Builder membershipGradeAddEditModule(MembershipGradeAddEditModule membershipGradeAddEditModule) {
      // A null argument raises NullPointerException here; setting the module twice keeps the
      // second one.
      this.membershipGradeAddEditModule = Preconditions.checkNotNull(membershipGradeAddEditModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
