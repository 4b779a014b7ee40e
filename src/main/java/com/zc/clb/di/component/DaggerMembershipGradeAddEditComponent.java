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
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<MembershipGradeAddEditModel> membershipGradeAddEditModelProvider;

  private Provider<MembershipGradeAddEditContract.Model> provideMembershipGradeAddEditModelProvider;

  private Provider<MembershipGradeAddEditContract.View> provideMembershipGradeAddEditViewProvider;

  private Provider<MembershipGradeAddEditPresenter> membershipGradeAddEditPresenterProvider;

  private MembersInjector<MembershipGradeAddEditActivity> membershipGradeAddEditActivityMembersInjector;

  private DaggerMembershipGradeAddEditComponent(Builder builder) {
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
    this.membershipGradeAddEditModelProvider = DoubleCheck.provider(MembershipGradeAddEditModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMembershipGradeAddEditModelProvider =
        DoubleCheck.provider(
            MembershipGradeAddEditModule_ProvideMembershipGradeAddEditModelFactory.create(builder.membershipGradeAddEditModule, membershipGradeAddEditModelProvider));
    this.provideMembershipGradeAddEditViewProvider =
        DoubleCheck.provider(MembershipGradeAddEditModule_ProvideMembershipGradeAddEditViewFactory.create(builder.membershipGradeAddEditModule));
    this.membershipGradeAddEditPresenterProvider =
        DoubleCheck.provider(
            MembershipGradeAddEditPresenter_Factory.create(
                provideMembershipGradeAddEditModelProvider,
                provideMembershipGradeAddEditViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.membershipGradeAddEditActivityMembersInjector = MembershipGradeAddEditActivity_MembersInjector.create(membershipGradeAddEditPresenterProvider);
  }

  @Override
  public void inject(MembershipGradeAddEditActivity activity) {
    membershipGradeAddEditActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MembershipGradeAddEditModule membershipGradeAddEditModule;

    private AppComponent appComponent;

    private Builder() {}

    public MembershipGradeAddEditComponent build() {
      if (membershipGradeAddEditModule == null) {
        throw new IllegalStateException(MembershipGradeAddEditModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMembershipGradeAddEditComponent(this);
    }

    public Builder membershipGradeAddEditModule(MembershipGradeAddEditModule membershipGradeAddEditModule) {
      this.membershipGradeAddEditModule = Preconditions.checkNotNull(membershipGradeAddEditModule);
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
