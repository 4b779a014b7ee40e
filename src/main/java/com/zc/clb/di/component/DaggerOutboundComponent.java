/*
 * Connects OutboundActivity to an OutboundPresenter with Dagger. The Builder gathers an
 * OutboundModule and an AppComponent, build rejects a missing one, and initialize links
 * AppComponent services through memoizing model, view and presenter providers to the activity's
 * members injector. Instances are created only when inject first pulls the presenter.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.OutboundModule;
import com.zc.clb.di.module.OutboundModule_ProvideOutboundModelFactory;
import com.zc.clb.di.module.OutboundModule_ProvideOutboundViewFactory;
import com.zc.clb.mvp.contract.OutboundContract;
import com.zc.clb.mvp.model.OutboundModel;
import com.zc.clb.mvp.model.OutboundModel_Factory;
import com.zc.clb.mvp.presenter.OutboundPresenter;
import com.zc.clb.mvp.presenter.OutboundPresenter_Factory;
import com.zc.clb.mvp.ui.activity.OutboundActivity;
import com.zc.clb.mvp.ui.activity.OutboundActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds OutboundComponent on top of AppComponent: every binding is scoped to this component, so one
 * OutboundPresenter (with one OutboundModel) serves the OutboundActivity it injects.
 */
public final class DaggerOutboundComponent implements OutboundComponent {
  /**
   * Like the five that follow, this provider asks AppComponent on every get and keeps no instance
   * itself.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<OutboundModel> outboundModelProvider;

  private Provider<OutboundContract.Model> provideOutboundModelProvider;

  private Provider<OutboundContract.View> provideOutboundViewProvider;

  private Provider<OutboundPresenter> outboundPresenterProvider;

  private MembersInjector<OutboundActivity> outboundActivityMembersInjector;

  /**
   * Reached only through Builder.build, which has already confirmed that both dependencies are
   * present.
   */
  private DaggerOutboundComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // builder.appComponent is captured when the reference is made, so the component stays tied to
    // the AppComponent set at build time.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // Each factory holds the provider it is given, so providers are assigned before their
    // consumers; swapping the order would pass a null provider along.
    this.outboundModelProvider = DoubleCheck.provider(OutboundModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideOutboundModelProvider =
        DoubleCheck.provider(
            OutboundModule_ProvideOutboundModelFactory.create(builder.outboundModule, outboundModelProvider));
    this.provideOutboundViewProvider =
        DoubleCheck.provider(OutboundModule_ProvideOutboundViewFactory.create(builder.outboundModule));
    // Since the model and view providers memoize, the presenter shares one model and one view with
    // the rest of this component.
    this.outboundPresenterProvider =
        DoubleCheck.provider(
            OutboundPresenter_Factory.create(
                provideOutboundModelProvider,
                provideOutboundViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.outboundActivityMembersInjector = OutboundActivity_MembersInjector.create(outboundPresenterProvider);
  }

  @Override
  public void inject(OutboundActivity activity) {
    // Repeated inject calls on one component give every activity the same cached presenter;
    // another component instance supplies another presenter.
    outboundActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OutboundModule outboundModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for a missing module first, then for a missing AppComponent;
     * each call returns a new component with fresh caches.
     */
    public OutboundComponent build() {
      if (outboundModule == null) {
        throw new IllegalStateException(OutboundModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOutboundComponent(this);
    }

    public Builder outboundModule(OutboundModule outboundModule) {
      // A null argument throws NullPointerException at once, and calling again overwrites the
      // earlier module.
      this.outboundModule = Preconditions.checkNotNull(outboundModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null the same way, and the latest value replaces any earlier one.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
