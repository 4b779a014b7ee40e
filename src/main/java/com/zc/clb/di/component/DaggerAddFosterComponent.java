/*
 * Wires AddEditFosterActivity's dependencies: initialize turns six AppComponent accessors into
 * providers, chains them through the model, the AddFosterModule bindings and the presenter
 * factory, and ends with the members injector that inject uses. The Builder must receive both the
 * module and the AppComponent before build(), since the constructor runs initialize at once and
 * reads both. Nothing beyond the providers is created until one is first asked.
 */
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
    // Method references defer to the parent: each get() calls the AppComponent accessor again, so
    // these providers keep nothing.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // DoubleCheck memoizes: the first get() builds AddFosterModel from the repository manager,
    // Gson and Application, and every later get() returns it.
    this.addFosterModelProvider = DoubleCheck.provider(AddFosterModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's model method runs at most once and receives the memoized AddFosterModel.
    this.provideAddFosterModelProvider =
        DoubleCheck.provider(
            AddFosterModule_ProvideAddFosterModelFactory.create(builder.addFosterModule, addFosterModelProvider));
    // The view depends only on the module instance given to the Builder.
    this.provideAddFosterViewProvider =
        DoubleCheck.provider(AddFosterModule_ProvideAddFosterViewFactory.create(builder.addFosterModule));
    // Argument order must match AddFosterPresenter_Factory.create: model, view, error handler,
    // application, image loader, app manager.
    this.addFosterPresenterProvider =
        DoubleCheck.provider(
            AddFosterPresenter_Factory.create(
                provideAddFosterModelProvider,
                provideAddFosterViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Built last because it needs the finished presenter provider; the injected activity here is
    // AddEditFosterActivity.
    this.addEditFosterActivityMembersInjector = AddEditFosterActivity_MembersInjector.create(addFosterPresenterProvider);
  }

  @Override
  public void inject(AddEditFosterActivity activity) {
    // Injecting twice through one component hands over the same presenter, since its provider is
    // memoized.
    addEditFosterActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddFosterModule addFosterModule;

    private AppComponent appComponent;

    private Builder() {}

    public AddFosterComponent build() {
      // Both checks run before construction, because initialize passes builder.addFosterModule to
      // the factories and dereferences builder.appComponent.
      if (addFosterModule == null) {
        throw new IllegalStateException(AddFosterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddFosterComponent(this);
    }

    public Builder addFosterModule(AddFosterModule addFosterModule) {
      // A null argument throws NullPointerException here, so build() only ever finds fields that
      // were never set.
      this.addFosterModule = Preconditions.checkNotNull(addFosterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
