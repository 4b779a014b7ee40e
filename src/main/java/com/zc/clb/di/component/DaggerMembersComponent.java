package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.MembersModule;
import com.zc.clb.di.module.MembersModule_ProvideMembersModelFactory;
import com.zc.clb.di.module.MembersModule_ProvideMembersViewFactory;
import com.zc.clb.mvp.contract.MembersContract;
import com.zc.clb.mvp.model.MembersModel;
import com.zc.clb.mvp.model.MembersModel_Factory;
import com.zc.clb.mvp.presenter.MembersPresenter;
import com.zc.clb.mvp.presenter.MembersPresenter_Factory;
import com.zc.clb.mvp.ui.fragment.MembersFragment;
import com.zc.clb.mvp.ui.fragment.MembersFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MembersComponent on top of AppComponent: every binding is scoped to this component, so one
 * MembersPresenter (with one MembersModel) serves the MembersFragment it injects.
 */
public final class DaggerMembersComponent implements MembersComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<MembersModel> membersModelProvider;

  private Provider<MembersContract.Model> provideMembersModelProvider;

  private Provider<MembersContract.View> provideMembersViewProvider;

  private Provider<MembersPresenter> membersPresenterProvider;

  private MembersInjector<MembersFragment> membersFragmentMembersInjector;

  private DaggerMembersComponent(Builder builder) {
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
    this.membersModelProvider = DoubleCheck.provider(MembersModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMembersModelProvider =
        DoubleCheck.provider(
            MembersModule_ProvideMembersModelFactory.create(builder.membersModule, membersModelProvider));
    this.provideMembersViewProvider =
        DoubleCheck.provider(MembersModule_ProvideMembersViewFactory.create(builder.membersModule));
    this.membersPresenterProvider =
        DoubleCheck.provider(
            MembersPresenter_Factory.create(
                provideMembersModelProvider,
                provideMembersViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.membersFragmentMembersInjector = MembersFragment_MembersInjector.create(membersPresenterProvider);
  }

  @Override
  public void inject(MembersFragment fragment) {
    membersFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MembersModule membersModule;

    private AppComponent appComponent;

    private Builder() {}

    public MembersComponent build() {
      if (membersModule == null) {
        throw new IllegalStateException(MembersModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMembersComponent(this);
    }

    public Builder membersModule(MembersModule membersModule) {
      this.membersModule = Preconditions.checkNotNull(membersModule);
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
