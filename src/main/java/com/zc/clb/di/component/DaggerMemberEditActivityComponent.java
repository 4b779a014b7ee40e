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
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<MemberEditModel> memberEditModelProvider;

  private Provider<MemberEditContract.Model> provideMemberEditActivityModelProvider;

  private Provider<MemberEditContract.View> provideMemberEditActivityViewProvider;

  private Provider<MemberEditPresenter> memberEditPresenterProvider;

  private MembersInjector<MemberEditActivity> memberEditActivityMembersInjector;

  private DaggerMemberEditActivityComponent(Builder builder) {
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
    this.memberEditModelProvider = DoubleCheck.provider(MemberEditModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMemberEditActivityModelProvider =
        DoubleCheck.provider(
            MemberEditActivityModule_ProvideMemberEditActivityModelFactory.create(builder.memberEditActivityModule, memberEditModelProvider));
    this.provideMemberEditActivityViewProvider =
        DoubleCheck.provider(MemberEditActivityModule_ProvideMemberEditActivityViewFactory.create(builder.memberEditActivityModule));
    this.memberEditPresenterProvider =
        DoubleCheck.provider(
            MemberEditPresenter_Factory.create(
                provideMemberEditActivityModelProvider,
                provideMemberEditActivityViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.memberEditActivityMembersInjector = MemberEditActivity_MembersInjector.create(memberEditPresenterProvider);
  }

  @Override
  public void inject(MemberEditActivity activity) {
    memberEditActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MemberEditActivityModule memberEditActivityModule;

    private AppComponent appComponent;

    private Builder() {}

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
      this.memberEditActivityModule = Preconditions.checkNotNull(memberEditActivityModule);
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
