/*
 * Sets up the booking-management screen's dependencies and injects them into
 * BookingManageActivity. Callers go through a Builder, giving it a BookingManageModule and an
 * AppComponent before build(); the private constructor then runs initialize() once. In
 * initialize(), AppComponent services produce the model, the module adapts the model and supplies
 * the view as contract types, and those with more app services produce the presenter. inject()
 * then populates the activity's members from the presenter provider. No field changes after
 * construction, so the same component can inject again.
 */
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
  /**
   * This and the five fields below pass each get() straight to AppComponent and keep nothing.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized concrete model; only the module's model binding consumes it.
   */
  private Provider<BookingManageModel> bookingManageModelProvider;

  private Provider<BookingManageContract.Model> provideBookingManageModelProvider;

  private Provider<BookingManageContract.View> provideBookingManageViewProvider;

  /**
   * After the first get() the cached presenter is returned every time.
   */
  private Provider<BookingManagePresenter> bookingManagePresenterProvider;

  private MembersInjector<BookingManageActivity> bookingManageActivityMembersInjector;

  /**
   * Entered from Builder.build, which has already rejected missing dependencies.
   */
  private DaggerBookingManageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order; swapping lines would feed a not-yet-assigned null field to a
   * factory.
   */
  private void initialize(final Builder builder) {
    // The reference is bound to the AppComponent held by the builder at this moment.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // On first get() the model is created from repository manager, Gson and Application, and
    // DoubleCheck reuses it afterwards.
    this.bookingManageModelProvider = DoubleCheck.provider(BookingManageModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideBookingManageModelProvider =
        DoubleCheck.provider(
            BookingManageModule_ProvideBookingManageModelFactory.create(builder.bookingManageModule, bookingManageModelProvider));
    // Depends on the module alone.
    this.provideBookingManageViewProvider =
        DoubleCheck.provider(BookingManageModule_ProvideBookingManageViewFactory.create(builder.bookingManageModule));
    // Arguments follow BookingManagePresenter_Factory.create's parameter order exactly: model,
    // view, error handler, Application, image loader, app manager.
    this.bookingManagePresenterProvider =
        DoubleCheck.provider(
            BookingManagePresenter_Factory.create(
                provideBookingManageModelProvider,
                provideBookingManageViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // With the presenter provider memoized, any activities injected by this component end up
    // sharing one presenter.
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

    /**
     * Checks run module first, so a builder missing both reports BookingManageModule.
     */
    public BookingManageComponent build() {
      if (bookingManageModule == null) {
        throw new IllegalStateException(BookingManageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBookingManageComponent(this);
    }

    /**
     * checkNotNull makes a null module fail at this call; calling twice keeps the last value.
     */
    public Builder bookingManageModule(BookingManageModule bookingManageModule) {
      this.bookingManageModule = Preconditions.checkNotNull(bookingManageModule);
      return this;
    }

    /**
     * Null-checked the same way; returning this allows chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
