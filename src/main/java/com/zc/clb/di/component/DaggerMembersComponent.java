/*
 * Builds the object graph that injects MembersFragment. AppComponent accessors become providers,
 * and DoubleCheck caches MembersModel, the MembersContract Model and View from MembersModule, and
 * MembersPresenter. The fragment's members injector draws from the cached presenter provider. The
 * required call order is builder(), then membersModule and appComponent, then build, then inject
 * for the fragment.
 */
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
  /**
   * Uncached: each get() on this provider and the five below it invokes the corresponding
   * AppComponent method anew.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Depends on the repository manager, Gson and Application providers; the cached model is reused
   * by the module's Model provider below.
   */
  private Provider<MembersModel> membersModelProvider;

  private Provider<MembersContract.Model> provideMembersModelProvider;

  private Provider<MembersContract.View> provideMembersViewProvider;

  private Provider<MembersPresenter> membersPresenterProvider;

  private MembersInjector<MembersFragment> membersFragmentMembersInjector;

  private DaggerMembersComponent(Builder builder) {
    // All provider fields are filled here and are not reassigned afterwards.
    initialize(builder);
  }

  public static Builder builder() {
    // Returns a new, empty Builder each time; calling build more than once yields separate
    // components, each with its own cached providers.
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    this.membersModelProvider = DoubleCheck.provider(MembersModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMembersModelProvider =
        DoubleCheck.provider(
            MembersModule_ProvideMembersModelFactory.create(builder.membersModule, membersModelProvider));
    // Takes no upstream providers, only the module instance; its provide method runs on first use,
    // and the View it returns is reused.
    this.provideMembersViewProvider =
        DoubleCheck.provider(MembersModule_ProvideMembersViewFactory.create(builder.membersModule));
    // Assigned after the Model and View providers it combines; on the first get() it pulls both,
    // plus four AppComponent services, to build MembersPresenter.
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

  /**
   * Each fragment passed in through this component receives the same cached presenter.
   */
  @Override
  public void inject(MembersFragment fragment) {
    membersFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MembersModule membersModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so a Builder with only appComponent set fails
     * with a message naming MembersModule.
     */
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
      // A null argument throws NullPointerException at once instead of leaving the field unset for
      // build to report.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
