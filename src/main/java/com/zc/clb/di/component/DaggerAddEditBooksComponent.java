package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.AddEditBooksModule;
import com.zc.clb.di.module.AddEditBooksModule_ProvideAddEditBooksModelFactory;
import com.zc.clb.di.module.AddEditBooksModule_ProvideAddEditBooksViewFactory;
import com.zc.clb.mvp.contract.AddEditBooksContract;
import com.zc.clb.mvp.model.AddEditBooksModel;
import com.zc.clb.mvp.model.AddEditBooksModel_Factory;
import com.zc.clb.mvp.presenter.AddEditBooksPresenter;
import com.zc.clb.mvp.presenter.AddEditBooksPresenter_Factory;
import com.zc.clb.mvp.ui.activity.AddEditBooksActivity;
import com.zc.clb.mvp.ui.activity.AddEditBooksActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds AddEditBooksComponent on top of AppComponent: every binding is scoped to this component, so one
 * AddEditBooksPresenter (with one AddEditBooksModel) serves the AddEditBooksActivity it injects.
 */
public final class DaggerAddEditBooksComponent implements AddEditBooksComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<AddEditBooksModel> addEditBooksModelProvider;

  private Provider<AddEditBooksContract.Model> provideAddEditBooksModelProvider;

  private Provider<AddEditBooksContract.View> provideAddEditBooksViewProvider;

  private Provider<AddEditBooksPresenter> addEditBooksPresenterProvider;

  private MembersInjector<AddEditBooksActivity> addEditBooksActivityMembersInjector;

  private DaggerAddEditBooksComponent(Builder builder) {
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
    this.addEditBooksModelProvider = DoubleCheck.provider(AddEditBooksModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideAddEditBooksModelProvider =
        DoubleCheck.provider(
            AddEditBooksModule_ProvideAddEditBooksModelFactory.create(builder.addEditBooksModule, addEditBooksModelProvider));
    this.provideAddEditBooksViewProvider =
        DoubleCheck.provider(AddEditBooksModule_ProvideAddEditBooksViewFactory.create(builder.addEditBooksModule));
    this.addEditBooksPresenterProvider =
        DoubleCheck.provider(
            AddEditBooksPresenter_Factory.create(
                provideAddEditBooksModelProvider,
                provideAddEditBooksViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.addEditBooksActivityMembersInjector = AddEditBooksActivity_MembersInjector.create(addEditBooksPresenterProvider);
  }

  @Override
  public void inject(AddEditBooksActivity activity) {
    addEditBooksActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddEditBooksModule addEditBooksModule;

    private AppComponent appComponent;

    private Builder() {}

    public AddEditBooksComponent build() {
      if (addEditBooksModule == null) {
        throw new IllegalStateException(AddEditBooksModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddEditBooksComponent(this);
    }

    public Builder addEditBooksModule(AddEditBooksModule addEditBooksModule) {
      this.addEditBooksModule = Preconditions.checkNotNull(addEditBooksModule);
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
