/*
 * Wires AddCardActivity's dependencies: initialize wraps six AppComponent accessors as providers,
 * feeds them through the model, the AddCardModule bindings and the presenter factory, and finishes
 * with the members injector that inject calls. Both the module and the AppComponent must be given
 * to the Builder before build(), because the constructor runs initialize immediately and reads
 * both. Objects are built lazily, when a provider is first asked.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.AddCardModule;
import com.zc.clb.di.module.AddCardModule_ProvideAddCardModelFactory;
import com.zc.clb.di.module.AddCardModule_ProvideAddCardViewFactory;
import com.zc.clb.mvp.contract.AddCardContract;
import com.zc.clb.mvp.model.AddCardModel;
import com.zc.clb.mvp.model.AddCardModel_Factory;
import com.zc.clb.mvp.presenter.AddCardPresenter;
import com.zc.clb.mvp.presenter.AddCardPresenter_Factory;
import com.zc.clb.mvp.ui.activity.AddCardActivity;
import com.zc.clb.mvp.ui.activity.AddCardActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds AddCardComponent on top of AppComponent: every binding is scoped to this component, so one
 * AddCardPresenter (with one AddCardModel) serves the AddCardActivity it injects.
 */
public final class DaggerAddCardComponent implements AddCardComponent {
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<AddCardModel> addCardModelProvider;

  private Provider<AddCardContract.Model> provideAddCardModelProvider;

  private Provider<AddCardContract.View> provideAddCardViewProvider;

  private Provider<AddCardPresenter> addCardPresenterProvider;

  private MembersInjector<AddCardActivity> addCardActivityMembersInjector;

  private DaggerAddCardComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each of these providers calls the AppComponent accessor again on every get(); they keep
    // nothing themselves.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // Memoized by DoubleCheck: AddCardModel is built once, from the repository manager, Gson and
    // Application, then reused on every get().
    this.addCardModelProvider = DoubleCheck.provider(AddCardModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The module's model method runs at most once, with the shared AddCardModel as input.
    this.provideAddCardModelProvider =
        DoubleCheck.provider(
            AddCardModule_ProvideAddCardModelFactory.create(builder.addCardModule, addCardModelProvider));
    // The view binding takes only the module passed to the Builder.
    this.provideAddCardViewProvider =
        DoubleCheck.provider(AddCardModule_ProvideAddCardViewFactory.create(builder.addCardModule));
    // Provider order must follow AddCardPresenter_Factory.create: model, view, error handler,
    // application, image loader, app manager.
    this.addCardPresenterProvider =
        DoubleCheck.provider(
            AddCardPresenter_Factory.create(
                provideAddCardModelProvider,
                provideAddCardViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Created last because it needs the finished presenter provider.
    this.addCardActivityMembersInjector = AddCardActivity_MembersInjector.create(addCardPresenterProvider);
  }

  @Override
  public void inject(AddCardActivity activity) {
    // A second inject through this component gets the same memoized presenter.
    addCardActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddCardModule addCardModule;

    private AppComponent appComponent;

    private Builder() {}

    public AddCardComponent build() {
      // Checked before construction because initialize uses builder.addCardModule and dereferences
      // builder.appComponent.
      if (addCardModule == null) {
        throw new IllegalStateException(AddCardModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddCardComponent(this);
    }

    public Builder addCardModule(AddCardModule addCardModule) {
      // Null is rejected at once with NullPointerException, so build() only sees fields that were
      // never set.
      this.addCardModule = Preconditions.checkNotNull(addCardModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
