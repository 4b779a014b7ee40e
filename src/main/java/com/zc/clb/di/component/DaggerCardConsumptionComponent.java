package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.CardConsumptionModule;
import com.zc.clb.di.module.CardConsumptionModule_ProvideCardConsumptionModelFactory;
import com.zc.clb.di.module.CardConsumptionModule_ProvideCardConsumptionViewFactory;
import com.zc.clb.mvp.contract.CardConsumptionContract;
import com.zc.clb.mvp.model.CardConsumptionModel;
import com.zc.clb.mvp.model.CardConsumptionModel_Factory;
import com.zc.clb.mvp.presenter.CardConsumptionPresenter;
import com.zc.clb.mvp.presenter.CardConsumptionPresenter_Factory;
import com.zc.clb.mvp.ui.activity.CardConsumptionActivity;
import com.zc.clb.mvp.ui.activity.CardConsumptionActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds CardConsumptionComponent on top of AppComponent: every binding is scoped to this component, so one
 * CardConsumptionPresenter (with one CardConsumptionModel) serves the CardConsumptionActivity it injects.
 */
public final class DaggerCardConsumptionComponent implements CardConsumptionComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<CardConsumptionModel> cardConsumptionModelProvider;

  private Provider<CardConsumptionContract.Model> provideCardConsumptionModelProvider;

  private Provider<CardConsumptionContract.View> provideCardConsumptionViewProvider;

  private Provider<CardConsumptionPresenter> cardConsumptionPresenterProvider;

  private MembersInjector<CardConsumptionActivity> cardConsumptionActivityMembersInjector;

  private DaggerCardConsumptionComponent(Builder builder) {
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
    this.cardConsumptionModelProvider = DoubleCheck.provider(CardConsumptionModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideCardConsumptionModelProvider =
        DoubleCheck.provider(
            CardConsumptionModule_ProvideCardConsumptionModelFactory.create(builder.cardConsumptionModule, cardConsumptionModelProvider));
    this.provideCardConsumptionViewProvider =
        DoubleCheck.provider(CardConsumptionModule_ProvideCardConsumptionViewFactory.create(builder.cardConsumptionModule));
    this.cardConsumptionPresenterProvider =
        DoubleCheck.provider(
            CardConsumptionPresenter_Factory.create(
                provideCardConsumptionModelProvider,
                provideCardConsumptionViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.cardConsumptionActivityMembersInjector = CardConsumptionActivity_MembersInjector.create(cardConsumptionPresenterProvider);
  }

  @Override
  public void inject(CardConsumptionActivity activity) {
    cardConsumptionActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CardConsumptionModule cardConsumptionModule;

    private AppComponent appComponent;

    private Builder() {}

    public CardConsumptionComponent build() {
      if (cardConsumptionModule == null) {
        throw new IllegalStateException(CardConsumptionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCardConsumptionComponent(this);
    }

    public Builder cardConsumptionModule(CardConsumptionModule cardConsumptionModule) {
      this.cardConsumptionModule = Preconditions.checkNotNull(cardConsumptionModule);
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
