/*
 * Assembles the object graph for Mall2Fragment and injects it into that fragment. Builder holds a
 * Mall2Module and an AppComponent, build() demands both, and the constructor runs initialize to
 * turn them into providers. AppComponent getters are wrapped as providers that delegate on every
 * call, whereas the Mall2Model, the Mall2Contract bindings and the Mall2Presenter are cached per
 * component instance.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.Mall2Module;
import com.zc.clb.di.module.Mall2Module_ProvideMall2ModelFactory;
import com.zc.clb.di.module.Mall2Module_ProvideMall2ViewFactory;
import com.zc.clb.mvp.contract.Mall2Contract;
import com.zc.clb.mvp.model.Mall2Model;
import com.zc.clb.mvp.model.Mall2Model_Factory;
import com.zc.clb.mvp.presenter.Mall2Presenter;
import com.zc.clb.mvp.presenter.Mall2Presenter_Factory;
import com.zc.clb.mvp.ui.fragment.Mall2Fragment;
import com.zc.clb.mvp.ui.fragment.Mall2Fragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds Mall2Component on top of AppComponent: every binding is scoped to this component, so one
 * Mall2Presenter (with one Mall2Model) serves the Mall2Fragment it injects.
 */
public final class DaggerMall2Component implements Mall2Component {
  /**
   * These six fields simply forward each get() to the matching AppComponent method, with no
   * caching of their own.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<Mall2Model> mall2ModelProvider;

  private Provider<Mall2Contract.Model> provideMall2ModelProvider;

  private Provider<Mall2Contract.View> provideMall2ViewProvider;

  private Provider<Mall2Presenter> mall2PresenterProvider;

  private MembersInjector<Mall2Fragment> mall2FragmentMembersInjector;

  private DaggerMall2Component(Builder builder) {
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
    // The DoubleCheck wrapper builds the Mall2Model on the first get() and returns that same
    // object afterwards, even when two threads ask at once.
    this.mall2ModelProvider = DoubleCheck.provider(Mall2Model_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Each create receives the provider fields as they are at that point, so reordering these
    // assignments would pass null into a factory.
    this.provideMall2ModelProvider =
        DoubleCheck.provider(
            Mall2Module_ProvideMall2ModelFactory.create(builder.mall2Module, mall2ModelProvider));
    // builder.mall2Module cannot be null here, since build() checks it before the constructor
    // runs.
    this.provideMall2ViewProvider =
        DoubleCheck.provider(Mall2Module_ProvideMall2ViewFactory.create(builder.mall2Module));
    this.mall2PresenterProvider =
        DoubleCheck.provider(
            Mall2Presenter_Factory.create(
                provideMall2ModelProvider,
                provideMall2ViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.mall2FragmentMembersInjector = Mall2Fragment_MembersInjector.create(mall2PresenterProvider);
  }

  @Override
  public void inject(Mall2Fragment fragment) {
    // Fragments injected through one component share one cached presenter, and building a new
    // component yields a new presenter.
    mall2FragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private Mall2Module mall2Module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is validated before AppComponent, so an empty builder fails with
     * "com.zc.clb.di.module.Mall2Module must be set".
     */
    public Mall2Component build() {
      if (mall2Module == null) {
        throw new IllegalStateException(Mall2Module.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMall2Component(this);
    }

    /**
     * A null argument throws immediately, and repeated calls keep only the last module.
     */
    public Builder mall2Module(Mall2Module mall2Module) {
      this.mall2Module = Preconditions.checkNotNull(mall2Module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
