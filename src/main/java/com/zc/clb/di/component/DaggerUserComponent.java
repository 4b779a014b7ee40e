/*
 * Assembles the MemberPrepaidActivity object graph, backed by UserModule and UserModel. The
 * Builder requires a UserModule and an AppComponent, and build() validates both and calls
 * initialize(), which wires the providers in dependency order. inject() then supplies the
 * MemberPrepaidPresenter. Unlike the other components, no image loader is requested from
 * AppComponent. The model, the contract model, the view and the presenter are each created on
 * first use and reused for the life of the component.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.UserModule;
import com.zc.clb.di.module.UserModule_ProvideUserModelFactory;
import com.zc.clb.di.module.UserModule_ProvideUserViewFactory;
import com.zc.clb.mvp.contract.UserContract;
import com.zc.clb.mvp.model.UserModel;
import com.zc.clb.mvp.model.UserModel_Factory;
import com.zc.clb.mvp.presenter.MemberPrepaidPresenter;
import com.zc.clb.mvp.presenter.MemberPrepaidPresenter_Factory;
import com.zc.clb.mvp.ui.activity.MemberPrepaidActivity;
import com.zc.clb.mvp.ui.activity.MemberPrepaidActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds UserComponent on top of AppComponent: every binding is scoped to this component, so one
 * MemberPrepaidPresenter (with one UserModel) serves the MemberPrepaidActivity it injects.
 */
public final class DaggerUserComponent implements UserComponent {
  /**
   * These five providers forward each get() to AppComponent without caching.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached UserModel, wrapped by the module's model factory so the presenter sees this single
   * instance.
   */
  private Provider<UserModel> userModelProvider;

  private Provider<UserContract.Model> provideUserModelProvider;

  private Provider<UserContract.View> provideUserViewProvider;

  private Provider<MemberPrepaidPresenter> memberPrepaidPresenterProvider;

  private MembersInjector<MemberPrepaidActivity> memberPrepaidActivityMembersInjector;

  private DaggerUserComponent(Builder builder) {
    // build() is the only caller and has already checked both builder fields for null.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The method reference captures the AppComponent at this point, so later Builder changes are
    // ignored.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.appManagerProvider = builder.appComponent::appManager;
    // The factories are given the providers' current values, so the assignment order must keep
    // every dependency ahead of its user, or a null provider would be passed. DoubleCheck ensures
    // UserModel is constructed once, on the first request.
    this.userModelProvider = DoubleCheck.provider(UserModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideUserModelProvider =
        DoubleCheck.provider(
            UserModule_ProvideUserModelFactory.create(builder.userModule, userModelProvider));
    this.provideUserViewProvider =
        DoubleCheck.provider(UserModule_ProvideUserViewFactory.create(builder.userModule));
    // Here appManagerProvider comes before applicationProvider, matching
    // MemberPrepaidPresenter_Factory.create; reordering the arguments must follow that signature.
    this.memberPrepaidPresenterProvider =
        DoubleCheck.provider(
            MemberPrepaidPresenter_Factory.create(
                provideUserModelProvider,
                provideUserViewProvider,
                rxErrorHandlerProvider,
                appManagerProvider,
                applicationProvider));
    this.memberPrepaidActivityMembersInjector = MemberPrepaidActivity_MembersInjector.create(memberPrepaidPresenterProvider);
  }

  /**
   * Fills the activity's injected members from memberPrepaidPresenterProvider; every call reuses
   * the one cached presenter.
   */
  @Override
  public void inject(MemberPrepaidActivity activity) {
    memberPrepaidActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private UserModule userModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * An unset module or AppComponent produces an IllegalStateException naming it. Each successful
     * build gives a new graph with its own cached instances.
     */
    public UserComponent build() {
      if (userModule == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserComponent(this);
    }

    /**
     * Rejects null through checkNotNull; a later call replaces the stored module.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
