/*
 * Wires AddEditBooksActivity's dependencies: initialize turns six AppComponent accessors into
 * providers, chains them through the model, the AddEditBooksModule bindings and the presenter
 * factory, and ends with the members injector that inject uses. The Builder needs both the module
 * and the AppComponent before build(), since the constructor runs initialize straight away and
 * reads both of them. No model, view or presenter exists until a provider is first asked.
 */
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
    // Method references defer to the parent component: each get() calls the accessor again, so
    // caching is not added here.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // DoubleCheck memoizes: the first get() builds AddEditBooksModel from the repository manager,
    // Gson and Application, and later calls return that same instance.
    this.addEditBooksModelProvider = DoubleCheck.provider(AddEditBooksModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's model method runs at most once and receives the memoized AddEditBooksModel.
    this.provideAddEditBooksModelProvider =
        DoubleCheck.provider(
            AddEditBooksModule_ProvideAddEditBooksModelFactory.create(builder.addEditBooksModule, addEditBooksModelProvider));
    // The view depends only on the module instance handed to the Builder.
    this.provideAddEditBooksViewProvider =
        DoubleCheck.provider(AddEditBooksModule_ProvideAddEditBooksViewFactory.create(builder.addEditBooksModule));
    // Arguments must keep the order of AddEditBooksPresenter_Factory.create: model, view, error
    // handler, application, image loader, app manager.
    this.addEditBooksPresenterProvider =
        DoubleCheck.provider(
            AddEditBooksPresenter_Factory.create(
                provideAddEditBooksModelProvider,
                provideAddEditBooksViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Built last because it needs the finished presenter provider.
    this.addEditBooksActivityMembersInjector = AddEditBooksActivity_MembersInjector.create(addEditBooksPresenterProvider);
  }

  @Override
  public void inject(AddEditBooksActivity activity) {
    // Injecting twice through one component gives the same presenter, because its provider is
    // memoized.
    addEditBooksActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddEditBooksModule addEditBooksModule;

    private AppComponent appComponent;

    private Builder() {}

    public AddEditBooksComponent build() {
      // Both checks come before construction, because initialize hands builder.addEditBooksModule
      // to the factories and dereferences builder.appComponent.
      if (addEditBooksModule == null) {
        throw new IllegalStateException(AddEditBooksModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddEditBooksComponent(this);
    }

    public Builder addEditBooksModule(AddEditBooksModule addEditBooksModule) {
      // A null argument throws NullPointerException here, so build() only finds fields that were
      // never set.
      this.addEditBooksModule = Preconditions.checkNotNull(addEditBooksModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
