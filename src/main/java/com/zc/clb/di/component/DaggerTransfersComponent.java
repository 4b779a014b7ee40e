/*
 * Assembles the TransfersActivity object graph. The Builder takes a TransfersModule and an
 * AppComponent, and build() refuses to continue unless both are set. It then calls initialize(),
 * which creates the providers in the order their dependencies require, and inject() later passes
 * the presenter to the activity. App-wide services are looked up in AppComponent each time they
 * are requested; the transfers model, the contract model, the view and the presenter are built
 * lazily, one each per component.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.TransfersModule;
import com.zc.clb.di.module.TransfersModule_ProvideTransfersModelFactory;
import com.zc.clb.di.module.TransfersModule_ProvideTransfersViewFactory;
import com.zc.clb.mvp.contract.TransfersContract;
import com.zc.clb.mvp.model.TransfersModel;
import com.zc.clb.mvp.model.TransfersModel_Factory;
import com.zc.clb.mvp.presenter.TransfersPresenter;
import com.zc.clb.mvp.presenter.TransfersPresenter_Factory;
import com.zc.clb.mvp.ui.activity.TransfersActivity;
import com.zc.clb.mvp.ui.activity.TransfersActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds TransfersComponent on top of AppComponent: every binding is scoped to this component, so one
 * TransfersPresenter (with one TransfersModel) serves the TransfersActivity it injects.
 */
public final class DaggerTransfersComponent implements TransfersComponent {
  /**
   * Bound to AppComponent by method reference, so every get() asks AppComponent again; no result
   * is cached in this class for the six app-wide providers.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * The cached concrete TransfersModel, shared through the module's model factory with whatever
   * asks for the contract Model.
   */
  private Provider<TransfersModel> transfersModelProvider;

  private Provider<TransfersContract.Model> provideTransfersModelProvider;

  private Provider<TransfersContract.View> provideTransfersViewProvider;

  private Provider<TransfersPresenter> transfersPresenterProvider;

  private MembersInjector<TransfersActivity> transfersActivityMembersInjector;

  private DaggerTransfersComponent(Builder builder) {
    // Reached only through build(), which guarantees that transfersModule and appComponent are
    // non-null.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The AppComponent reference is fixed here, so swapping it on the Builder after build() has no
    // effect on this instance.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // Factories receive the values the provider fields hold at this moment, so each field must be
    // assigned before the line that passes it on; the wrong order would supply null. DoubleCheck
    // makes the factory run only on the first get(), then caches the model.
    this.transfersModelProvider = DoubleCheck.provider(TransfersModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideTransfersModelProvider =
        DoubleCheck.provider(
            TransfersModule_ProvideTransfersModelFactory.create(builder.transfersModule, transfersModelProvider));
    this.provideTransfersViewProvider =
        DoubleCheck.provider(TransfersModule_ProvideTransfersViewFactory.create(builder.transfersModule));
    // Keep these arguments aligned with TransfersPresenter_Factory.create. For example, three
    // inject calls on one component create one TransfersModel, one view and one
    // TransfersPresenter.
    this.transfersPresenterProvider =
        DoubleCheck.provider(
            TransfersPresenter_Factory.create(
                provideTransfersModelProvider,
                provideTransfersViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.transfersActivityMembersInjector = TransfersActivity_MembersInjector.create(transfersPresenterProvider);
  }

  /**
   * Supplies the activity's injected members from transfersPresenterProvider, handing back the
   * same cached presenter on every call.
   */
  @Override
  public void inject(TransfersActivity activity) {
    transfersActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TransfersModule transfersModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing configuration surfaces here as an IllegalStateException naming the unset type,
     * before any provider is created. Each call returns a new component that does not share cached
     * objects with earlier ones.
     */
    public TransfersComponent build() {
      if (transfersModule == null) {
        throw new IllegalStateException(TransfersModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTransfersComponent(this);
    }

    /**
     * Throws through checkNotNull when given null; repeated calls keep only the last module.
     */
    public Builder transfersModule(TransfersModule transfersModule) {
      this.transfersModule = Preconditions.checkNotNull(transfersModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
