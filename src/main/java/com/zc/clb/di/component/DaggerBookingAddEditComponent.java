/*
 * Builds the object graph for the booking add/edit screen and injects it into
 * BookingAddEditActivity. Use is in a fixed order: get a Builder, set a BookingAddEditModule and
 * an AppComponent, call build(), then call inject(). build() reaches initialize() through the
 * private constructor, which chains providers from AppComponent services into the model, from the
 * model and module into the contract model and view, and from those into the presenter. inject()
 * writes the presenter into the activity's members. All fields are set during construction and
 * never changed, so one instance can serve several inject calls.
 */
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
  /**
   * Together with the five following fields, this simply delegates every get() to AppComponent
   * with no local caching.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Concrete model, memoized; the module's model binding receives it.
   */
  private Provider<BookingAddEditModel> bookingAddEditModelProvider;

  private Provider<BookingAddEditContract.Model> provideBookingAddEditModelProvider;

  private Provider<BookingAddEditContract.View> provideBookingAddEditViewProvider;

  /**
   * Memoized presenter provider; the first get() builds the presenter and later calls return it.
   */
  private Provider<BookingAddEditPresenter> bookingAddEditPresenterProvider;

  private MembersInjector<BookingAddEditActivity> bookingAddEditActivityMembersInjector;

  /**
   * Runs only after Builder.build has confirmed both dependencies are present.
   */
  private DaggerBookingAddEditComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Later providers take earlier fields as inputs, so the assignment order must stay as written or
   * a factory would receive null.
   */
  private void initialize(final Builder builder) {
    // Captures the AppComponent instance at build time rather than reading the builder later.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // DoubleCheck wraps the factory so the model is created once, from repository manager, Gson
    // and Application, on the first get().
    this.bookingAddEditModelProvider = DoubleCheck.provider(BookingAddEditModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideBookingAddEditModelProvider =
        DoubleCheck.provider(
            BookingAddEditModule_ProvideBookingAddEditModelFactory.create(builder.bookingAddEditModule, bookingAddEditModelProvider));
    // The view binding needs only the module, no other provider.
    this.provideBookingAddEditViewProvider =
        DoubleCheck.provider(BookingAddEditModule_ProvideBookingAddEditViewFactory.create(builder.bookingAddEditModule));
    // The six providers must be passed in the order BookingAddEditPresenter_Factory.create
    // declares them.
    this.bookingAddEditPresenterProvider =
        DoubleCheck.provider(
            BookingAddEditPresenter_Factory.create(
                provideBookingAddEditModelProvider,
                provideBookingAddEditViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Built on the memoized presenter provider, so every activity this component injects gets the
    // same presenter.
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

    /**
     * Module is validated before AppComponent; with neither set, the thrown message names
     * BookingAddEditModule.
     */
    public BookingAddEditComponent build() {
      if (bookingAddEditModule == null) {
        throw new IllegalStateException(BookingAddEditModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBookingAddEditComponent(this);
    }

    /**
     * A null module fails here via checkNotNull instead of reaching build(); a repeat call
     * replaces the stored module.
     */
    public Builder bookingAddEditModule(BookingAddEditModule bookingAddEditModule) {
      this.bookingAddEditModule = Preconditions.checkNotNull(bookingAddEditModule);
      return this;
    }

    /**
     * Also null-checked on entry, and returns this for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
