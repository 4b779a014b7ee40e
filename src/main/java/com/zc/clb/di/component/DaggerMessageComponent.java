/*
 * Resolves the presenter for MessageActivity. AppComponent accessors feed a cached MessageModel,
 * and MessageModule exposes it as MessageContract.Model and supplies the View. The members
 * injector hands out a cached MessagePresenter that combines these with four AppComponent
 * services. Construction goes builder(), messageModule, appComponent, build, and inject follows.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.MessageModule;
import com.zc.clb.di.module.MessageModule_ProvideMessageModelFactory;
import com.zc.clb.di.module.MessageModule_ProvideMessageViewFactory;
import com.zc.clb.mvp.contract.MessageContract;
import com.zc.clb.mvp.model.MessageModel;
import com.zc.clb.mvp.model.MessageModel_Factory;
import com.zc.clb.mvp.presenter.MessagePresenter;
import com.zc.clb.mvp.presenter.MessagePresenter_Factory;
import com.zc.clb.mvp.ui.activity.MessageActivity;
import com.zc.clb.mvp.ui.activity.MessageActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MessageComponent on top of AppComponent: every binding is scoped to this component, so one
 * MessagePresenter (with one MessageModel) serves the MessageActivity it injects.
 */
public final class DaggerMessageComponent implements MessageComponent {
  /**
   * These six AppComponent providers do no caching; each get() delegates to AppComponent.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<MessageModel> messageModelProvider;

  private Provider<MessageContract.Model> provideMessageModelProvider;

  private Provider<MessageContract.View> provideMessageViewProvider;

  /**
   * Caches one MessagePresenter per component after its first request.
   */
  private Provider<MessagePresenter> messagePresenterProvider;

  private MembersInjector<MessageActivity> messageActivityMembersInjector;

  private DaggerMessageComponent(Builder builder) {
    // All wiring is finished here, before build returns the component.
    initialize(builder);
  }

  public static Builder builder() {
    // Each new Builder starts empty, and each build call yields a component with its own caches.
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // Its three inputs were assigned just above; the factory keeps those provider objects, so this
    // line cannot move earlier.
    this.messageModelProvider = DoubleCheck.provider(MessageModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Routing through the module changes the type to MessageContract.Model; with DoubleCheck, the
    // module method runs on first use and its result is reused.
    this.provideMessageModelProvider =
        DoubleCheck.provider(
            MessageModule_ProvideMessageModelFactory.create(builder.messageModule, messageModelProvider));
    // Independent of the model chain, so only its position before the presenter provider matters.
    this.provideMessageViewProvider =
        DoubleCheck.provider(MessageModule_ProvideMessageViewFactory.create(builder.messageModule));
    // The argument order must stay model, view, error handler, application, image loader, app
    // manager; the first get() creates the presenter, and later calls reuse it.
    this.messagePresenterProvider =
        DoubleCheck.provider(
            MessagePresenter_Factory.create(
                provideMessageModelProvider,
                provideMessageViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // The injector holds this presenter provider, so it is assigned last.
    this.messageActivityMembersInjector = MessageActivity_MembersInjector.create(messagePresenterProvider);
  }

  /**
   * Any number of activities may be injected; once created, the same presenter goes to each.
   */
  @Override
  public void inject(MessageActivity activity) {
    messageActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MessageModule messageModule;

    private AppComponent appComponent;

    private Builder() {}

    public MessageComponent build() {
      // A missing module is reported first, even when the AppComponent is missing too.
      if (messageModule == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    public Builder messageModule(MessageModule messageModule) {
      // checkNotNull throws NullPointerException on null; a repeated call replaces the module.
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
