package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.BookingManageModule;
import com.zc.clb.di.module.BookingManageModule_ProvideBookingManageModelFactory;
import com.zc.clb.di.module.BookingManageModule_ProvideBookingManageViewFactory;
import com.zc.clb.mvp.contract.BookingManageContract;
import com.zc.clb.mvp.model.BookingManageModel;
import com.zc.clb.mvp.model.BookingManageModel_Factory;
import com.zc.clb.mvp.presenter.BookingManagePresenter;
import com.zc.clb.mvp.presenter.BookingManagePresenter_Factory;
import com.zc.clb.mvp.ui.activity.BookingManageActivity;
import com.zc.clb.mvp.ui.activity.BookingManageActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds BookingManageComponent on top of AppComponent: every binding is scoped to this component, so one
 * BookingManagePresenter (with one BookingManageModel) serves the BookingManageActivity it injects.
 */
public final class DaggerBookingManageComponent implements BookingManageComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<BookingManageModel> bookingManageModelProvider;

  private Provider<BookingManageContract.Model> provideBookingManageModelProvider;

  private Provider<BookingManageContract.View> provideBookingManageViewProvider;

  private Provider<BookingManagePresenter> bookingManagePresenterProvider;

  private MembersInjector<BookingManageActivity> bookingManageActivityMembersInjector;

  private DaggerBookingManageComponent(Builder builder) {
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
    this.bookingManageModelProvider = DoubleCheck.provider(BookingManageModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideBookingManageModelProvider =
        DoubleCheck.provider(
            BookingManageModule_ProvideBookingManageModelFactory.create(builder.bookingManageModule, bookingManageModelProvider));
    this.provideBookingManageViewProvider =
        DoubleCheck.provider(BookingManageModule_ProvideBookingManageViewFactory.create(builder.bookingManageModule));
    this.bookingManagePresenterProvider =
        DoubleCheck.provider(
            BookingManagePresenter_Factory.create(
                provideBookingManageModelProvider,
                provideBookingManageViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.bookingManageActivityMembersInjector = BookingManageActivity_MembersInjector.create(bookingManagePresenterProvider);
  }

  @Override
  public void inject(BookingManageActivity activity) {
    bookingManageActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BookingManageModule bookingManageModule;

    private AppComponent appComponent;

    private Builder() {}

    public BookingManageComponent build() {
      if (bookingManageModule == null) {
        throw new IllegalStateException(BookingManageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBookingManageComponent(this);
    }

    public Builder bookingManageModule(BookingManageModule bookingManageModule) {
      this.bookingManageModule = Preconditions.checkNotNull(bookingManageModule);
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
