/*
 * Wires the add-message screen's dependency graph and injects it into AddMessageActivity. A caller
 * takes a Builder, supplies an AddMessageModule and an AppComponent, and calls build(); the
 * private constructor then runs initialize() once to chain the providers. App-level services from
 * AppComponent feed the model, the module turns that model into a contract type and supplies the
 * view, and both feed the presenter. inject() then fills the activity's members from the presenter
 * provider. Fields are assigned only during construction, so one built component can inject any
 * number of times.
 */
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
  /**
   * This and the next five providers call through to AppComponent on every get(); no caching
   * happens at this level.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Holds the memoized concrete model that the module's model binding wraps.
   */
  private Provider<AddMessageModel> addMessageModelProvider;

  private Provider<AddMessageContract.Model> provideAddMessageModelProvider;

  private Provider<AddMessageContract.View> provideAddMessageViewProvider;

  /**
   * Memoized, so every get() after the first returns the same presenter.
   */
  private Provider<AddMessagePresenter> addMessagePresenterProvider;

  private MembersInjector<AddMessageActivity> addMessageActivityMembersInjector;

  /**
   * Reached from Builder.build, which has already checked that both builder fields are non-null.
   */
  private DaggerAddMessageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from fields assigned on earlier lines, and moving a line
   * up would hand a still-null field to a factory.
   */
  private void initialize(final Builder builder) {
    // The method reference captures builder.appComponent now, so the component keeps working after
    // the builder is discarded.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // DoubleCheck makes the first get() construct the model from repository manager, Gson and
    // Application, and returns that instance afterwards.
    this.addMessageModelProvider = DoubleCheck.provider(AddMessageModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideAddMessageModelProvider =
        DoubleCheck.provider(
            AddMessageModule_ProvideAddMessageModelFactory.create(builder.addMessageModule, addMessageModelProvider));
    this.provideAddMessageViewProvider =
        DoubleCheck.provider(AddMessageModule_ProvideAddMessageViewFactory.create(builder.addMessageModule));
    // The arguments must follow the order of AddMessagePresenter_Factory.create's parameters,
    // since several of them are built from the same AppComponent.
    this.addMessagePresenterProvider =
        DoubleCheck.provider(
            AddMessagePresenter_Factory.create(
                provideAddMessageModelProvider,
                provideAddMessageViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Takes the memoized presenter provider, so injecting two activities gives both the same
    // presenter instance.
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

    /**
     * Checks the module before the app component, so if neither is set the exception names
     * AddMessageModule.
     */
    public AddMessageComponent build() {
      if (addMessageModule == null) {
        throw new IllegalStateException(AddMessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddMessageComponent(this);
    }

    /**
     * checkNotNull throws at once on null, so a bad argument fails here rather than later in
     * build(); a second call replaces the first value.
     */
    public Builder addMessageModule(AddMessageModule addMessageModule) {
      this.addMessageModule = Preconditions.checkNotNull(addMessageModule);
      return this;
    }

    /**
     * Returns this so the two setters can be chained before build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
