package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.AddMessageModule;
import com.zc.clb.di.module.AddMessageModule_ProvideAddMessageModelFactory;
import com.zc.clb.di.module.AddMessageModule_ProvideAddMessageViewFactory;
import com.zc.clb.mvp.contract.AddMessageContract;
import com.zc.clb.mvp.model.AddMessageModel;
import com.zc.clb.mvp.model.AddMessageModel_Factory;
import com.zc.clb.mvp.presenter.AddMessagePresenter;
import com.zc.clb.mvp.presenter.AddMessagePresenter_Factory;
import com.zc.clb.mvp.ui.activity.AddMessageActivity;
import com.zc.clb.mvp.ui.activity.AddMessageActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds AddMessageComponent on top of AppComponent: every binding is scoped to this component, so one
 * AddMessagePresenter (with one AddMessageModel) serves the AddMessageActivity it injects.
 */
public final class DaggerAddMessageComponent implements AddMessageComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<AddMessageModel> addMessageModelProvider;

  private Provider<AddMessageContract.Model> provideAddMessageModelProvider;

  private Provider<AddMessageContract.View> provideAddMessageViewProvider;

  private Provider<AddMessagePresenter> addMessagePresenterProvider;

  private MembersInjector<AddMessageActivity> addMessageActivityMembersInjector;

  private DaggerAddMessageComponent(Builder builder) {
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
    this.addMessageModelProvider = DoubleCheck.provider(AddMessageModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideAddMessageModelProvider =
        DoubleCheck.provider(
            AddMessageModule_ProvideAddMessageModelFactory.create(builder.addMessageModule, addMessageModelProvider));
    this.provideAddMessageViewProvider =
        DoubleCheck.provider(AddMessageModule_ProvideAddMessageViewFactory.create(builder.addMessageModule));
    this.addMessagePresenterProvider =
        DoubleCheck.provider(
            AddMessagePresenter_Factory.create(
                provideAddMessageModelProvider,
                provideAddMessageViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.addMessageActivityMembersInjector = AddMessageActivity_MembersInjector.create(addMessagePresenterProvider);
  }

  @Override
  public void inject(AddMessageActivity activity) {
    addMessageActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddMessageModule addMessageModule;

    private AppComponent appComponent;

    private Builder() {}

    public AddMessageComponent build() {
      if (addMessageModule == null) {
        throw new IllegalStateException(AddMessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddMessageComponent(this);
    }

    public Builder addMessageModule(AddMessageModule addMessageModule) {
      this.addMessageModule = Preconditions.checkNotNull(addMessageModule);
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
