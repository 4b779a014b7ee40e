package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.BookingAddEditModule;
import com.zc.clb.di.module.BookingAddEditModule_ProvideBookingAddEditModelFactory;
import com.zc.clb.di.module.BookingAddEditModule_ProvideBookingAddEditViewFactory;
import com.zc.clb.mvp.contract.BookingAddEditContract;
import com.zc.clb.mvp.model.BookingAddEditModel;
import com.zc.clb.mvp.model.BookingAddEditModel_Factory;
import com.zc.clb.mvp.presenter.BookingAddEditPresenter;
import com.zc.clb.mvp.presenter.BookingAddEditPresenter_Factory;
import com.zc.clb.mvp.ui.activity.BookingAddEditActivity;
import com.zc.clb.mvp.ui.activity.BookingAddEditActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds BookingAddEditComponent on top of AppComponent: every binding is scoped to this component, so one
 * BookingAddEditPresenter (with one BookingAddEditModel) serves the BookingAddEditActivity it injects.
 */
public final class DaggerBookingAddEditComponent implements BookingAddEditComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<BookingAddEditModel> bookingAddEditModelProvider;

  private Provider<BookingAddEditContract.Model> provideBookingAddEditModelProvider;

  private Provider<BookingAddEditContract.View> provideBookingAddEditViewProvider;

  private Provider<BookingAddEditPresenter> bookingAddEditPresenterProvider;

  private MembersInjector<BookingAddEditActivity> bookingAddEditActivityMembersInjector;

  private DaggerBookingAddEditComponent(Builder builder) {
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
    this.bookingAddEditModelProvider = DoubleCheck.provider(BookingAddEditModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideBookingAddEditModelProvider =
        DoubleCheck.provider(
            BookingAddEditModule_ProvideBookingAddEditModelFactory.create(builder.bookingAddEditModule, bookingAddEditModelProvider));
    this.provideBookingAddEditViewProvider =
        DoubleCheck.provider(BookingAddEditModule_ProvideBookingAddEditViewFactory.create(builder.bookingAddEditModule));
    this.bookingAddEditPresenterProvider =
        DoubleCheck.provider(
            BookingAddEditPresenter_Factory.create(
                provideBookingAddEditModelProvider,
                provideBookingAddEditViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.bookingAddEditActivityMembersInjector = BookingAddEditActivity_MembersInjector.create(bookingAddEditPresenterProvider);
  }

  @Override
  public void inject(BookingAddEditActivity activity) {
    bookingAddEditActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BookingAddEditModule bookingAddEditModule;

    private AppComponent appComponent;

    private Builder() {}

    public BookingAddEditComponent build() {
      if (bookingAddEditModule == null) {
        throw new IllegalStateException(BookingAddEditModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBookingAddEditComponent(this);
    }

    public Builder bookingAddEditModule(BookingAddEditModule bookingAddEditModule) {
      this.bookingAddEditModule = Preconditions.checkNotNull(bookingAddEditModule);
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
