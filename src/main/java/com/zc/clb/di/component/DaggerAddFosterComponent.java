package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.AddFosterModule;
import com.zc.clb.di.module.AddFosterModule_ProvideAddFosterModelFactory;
import com.zc.clb.di.module.AddFosterModule_ProvideAddFosterViewFactory;
import com.zc.clb.mvp.contract.AddFosterContract;
import com.zc.clb.mvp.model.AddFosterModel;
import com.zc.clb.mvp.model.AddFosterModel_Factory;
import com.zc.clb.mvp.presenter.AddFosterPresenter;
import com.zc.clb.mvp.presenter.AddFosterPresenter_Factory;
import com.zc.clb.mvp.ui.activity.AddEditFosterActivity;
import com.zc.clb.mvp.ui.activity.AddEditFosterActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds AddFosterComponent on top of AppComponent: every binding is scoped to this component, so one
 * AddFosterPresenter (with one AddFosterModel) serves the AddEditFosterActivity it injects.
 */
public final class DaggerAddFosterComponent implements AddFosterComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<AddFosterModel> addFosterModelProvider;

  private Provider<AddFosterContract.Model> provideAddFosterModelProvider;

  private Provider<AddFosterContract.View> provideAddFosterViewProvider;

  private Provider<AddFosterPresenter> addFosterPresenterProvider;

  private MembersInjector<AddEditFosterActivity> addEditFosterActivityMembersInjector;

  private DaggerAddFosterComponent(Builder builder) {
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
    this.addFosterModelProvider = DoubleCheck.provider(AddFosterModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideAddFosterModelProvider =
        DoubleCheck.provider(
            AddFosterModule_ProvideAddFosterModelFactory.create(builder.addFosterModule, addFosterModelProvider));
    this.provideAddFosterViewProvider =
        DoubleCheck.provider(AddFosterModule_ProvideAddFosterViewFactory.create(builder.addFosterModule));
    this.addFosterPresenterProvider =
        DoubleCheck.provider(
            AddFosterPresenter_Factory.create(
                provideAddFosterModelProvider,
                provideAddFosterViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.addEditFosterActivityMembersInjector = AddEditFosterActivity_MembersInjector.create(addFosterPresenterProvider);
  }

  @Override
  public void inject(AddEditFosterActivity activity) {
    addEditFosterActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddFosterModule addFosterModule;

    private AppComponent appComponent;

    private Builder() {}

    public AddFosterComponent build() {
      if (addFosterModule == null) {
        throw new IllegalStateException(AddFosterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddFosterComponent(this);
    }

    public Builder addFosterModule(AddFosterModule addFosterModule) {
      this.addFosterModule = Preconditions.checkNotNull(addFosterModule);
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
