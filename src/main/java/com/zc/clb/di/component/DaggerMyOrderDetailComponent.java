package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.MyOrderDetailModule;
import com.zc.clb.di.module.MyOrderDetailModule_ProvideMyOrderDetailModelFactory;
import com.zc.clb.di.module.MyOrderDetailModule_ProvideMyOrderDetailViewFactory;
import com.zc.clb.mvp.contract.MyOrderDetailContract;
import com.zc.clb.mvp.model.MyOrderDetailModel;
import com.zc.clb.mvp.model.MyOrderDetailModel_Factory;
import com.zc.clb.mvp.presenter.MyOrderDetailPresenter;
import com.zc.clb.mvp.presenter.MyOrderDetailPresenter_Factory;
import com.zc.clb.mvp.ui.activity.MyOrderDetailActivity;
import com.zc.clb.mvp.ui.activity.MyOrderDetailActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MyOrderDetailComponent on top of AppComponent: every binding is scoped to this component, so one
 * MyOrderDetailPresenter (with one MyOrderDetailModel) serves the MyOrderDetailActivity it injects.
 */
public final class DaggerMyOrderDetailComponent implements MyOrderDetailComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<MyOrderDetailModel> myOrderDetailModelProvider;

  private Provider<MyOrderDetailContract.Model> provideMyOrderDetailModelProvider;

  private Provider<MyOrderDetailContract.View> provideMyOrderDetailViewProvider;

  private Provider<MyOrderDetailPresenter> myOrderDetailPresenterProvider;

  private MembersInjector<MyOrderDetailActivity> myOrderDetailActivityMembersInjector;

  private DaggerMyOrderDetailComponent(Builder builder) {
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
    this.myOrderDetailModelProvider = DoubleCheck.provider(MyOrderDetailModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMyOrderDetailModelProvider =
        DoubleCheck.provider(
            MyOrderDetailModule_ProvideMyOrderDetailModelFactory.create(builder.myOrderDetailModule, myOrderDetailModelProvider));
    this.provideMyOrderDetailViewProvider =
        DoubleCheck.provider(MyOrderDetailModule_ProvideMyOrderDetailViewFactory.create(builder.myOrderDetailModule));
    this.myOrderDetailPresenterProvider =
        DoubleCheck.provider(
            MyOrderDetailPresenter_Factory.create(
                provideMyOrderDetailModelProvider,
                provideMyOrderDetailViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.myOrderDetailActivityMembersInjector = MyOrderDetailActivity_MembersInjector.create(myOrderDetailPresenterProvider);
  }

  @Override
  public void inject(MyOrderDetailActivity activity) {
    myOrderDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MyOrderDetailModule myOrderDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public MyOrderDetailComponent build() {
      if (myOrderDetailModule == null) {
        throw new IllegalStateException(MyOrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyOrderDetailComponent(this);
    }

    public Builder myOrderDetailModule(MyOrderDetailModule myOrderDetailModule) {
      this.myOrderDetailModule = Preconditions.checkNotNull(myOrderDetailModule);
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
