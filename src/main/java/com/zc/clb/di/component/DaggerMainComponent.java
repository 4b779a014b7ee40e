/*
 * Assembles the main screen's object graph and injects it into a MainActivity. Builder gathers a
 * MainModule and an AppComponent, build() validates both, and the constructor calls initialize
 * exactly once to connect the providers. Services such as Gson and the repository manager come
 * from AppComponent on each request, while the model, the contract-typed Model and View, and the
 * presenter are each created once per component.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.MainModule;
import com.zc.clb.di.module.MainModule_ProvideMainModelFactory;
import com.zc.clb.di.module.MainModule_ProvideMainViewFactory;
import com.zc.clb.mvp.contract.MainContract;
import com.zc.clb.mvp.model.MainModel;
import com.zc.clb.mvp.model.MainModel_Factory;
import com.zc.clb.mvp.presenter.MainPresenter;
import com.zc.clb.mvp.presenter.MainPresenter_Factory;
import com.zc.clb.mvp.ui.activity.MainActivity;
import com.zc.clb.mvp.ui.activity.MainActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MainComponent on top of AppComponent: every binding is scoped to this component, so one
 * MainPresenter (with one MainModel) serves the MainActivity it injects.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * The app-level providers below are method references into AppComponent; nothing they return is
   * stored by this class.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<MainModel> mainModelProvider;

  private Provider<MainContract.Model> provideMainModelProvider;

  private Provider<MainContract.View> provideMainViewProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // On its first get(), the DoubleCheck wrapper creates the MainModel from the three
    // AppComponent providers and then returns that instance for the lifetime of this component.
    this.mainModelProvider = DoubleCheck.provider(MainModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Each create call reads the provider fields at the moment it runs, so these assignments must
    // keep this order or a factory would receive a null provider.
    this.provideMainModelProvider =
        DoubleCheck.provider(
            MainModule_ProvideMainModelFactory.create(builder.mainModule, mainModelProvider));
    this.provideMainViewProvider =
        DoubleCheck.provider(MainModule_ProvideMainViewFactory.create(builder.mainModule));
    this.mainPresenterProvider =
        DoubleCheck.provider(
            MainPresenter_Factory.create(
                provideMainModelProvider,
                provideMainViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainPresenterProvider);
  }

  @Override
  public void inject(MainActivity activity) {
    // Because mainPresenterProvider is memoized, injecting several activities with one component
    // hands them all one presenter.
    mainActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * With neither value set, the first check fires and the message is
     * "com.zc.clb.di.module.MainModule must be set".
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws at once on null, and calling this again overwrites the
     * stored module.
     */
    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
