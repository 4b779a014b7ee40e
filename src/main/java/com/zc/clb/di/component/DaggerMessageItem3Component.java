/*
 * Uses Dagger to give a MessageItem3Activity its presenter. The Builder holds a MessageItem3Module
 * and an AppComponent, build validates them, and initialize links app-level providers into
 * memoizing providers that feed the presenter factory and then the members injector. Model, view
 * and presenter instances are made only on the first get, which happens when inject runs.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.MessageItem3Module;
import com.zc.clb.di.module.MessageItem3Module_ProvideMessageItem3ModelFactory;
import com.zc.clb.di.module.MessageItem3Module_ProvideMessageItem3ViewFactory;
import com.zc.clb.mvp.contract.MessageItem3Contract;
import com.zc.clb.mvp.model.MessageItem3Model;
import com.zc.clb.mvp.model.MessageItem3Model_Factory;
import com.zc.clb.mvp.presenter.MessageItem3Presenter;
import com.zc.clb.mvp.presenter.MessageItem3Presenter_Factory;
import com.zc.clb.mvp.ui.activity.MessageItem3Activity;
import com.zc.clb.mvp.ui.activity.MessageItem3Activity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MessageItem3Component on top of AppComponent: every binding is scoped to this component, so one
 * MessageItem3Presenter (with one MessageItem3Model) serves the MessageItem3Activity it injects.
 */
public final class DaggerMessageItem3Component implements MessageItem3Component {
  /**
   * These six app-level providers forward to AppComponent on each get and keep no value between
   * calls.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<MessageItem3Model> messageItem3ModelProvider;

  private Provider<MessageItem3Contract.Model> provideMessageItem3ModelProvider;

  private Provider<MessageItem3Contract.View> provideMessageItem3ViewProvider;

  private Provider<MessageItem3Presenter> messageItem3PresenterProvider;

  private MembersInjector<MessageItem3Activity> messageItem3ActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build after both of its null checks have passed.
   */
  private DaggerMessageItem3Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The bound receiver builder.appComponent is captured here, so the component keeps using this
    // AppComponent even if the builder is changed afterwards.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // The order matters: each factory stores the provider field's value when it is created, so a
    // provider assigned after its consumer would reach that consumer as null.
    this.messageItem3ModelProvider = DoubleCheck.provider(MessageItem3Model_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMessageItem3ModelProvider =
        DoubleCheck.provider(
            MessageItem3Module_ProvideMessageItem3ModelFactory.create(builder.messageItem3Module, messageItem3ModelProvider));
    this.provideMessageItem3ViewProvider =
        DoubleCheck.provider(MessageItem3Module_ProvideMessageItem3ViewFactory.create(builder.messageItem3Module));
    // Because the model and view providers are memoized, the presenter receives the same model and
    // view that any other consumer in this component would get.
    this.messageItem3PresenterProvider =
        DoubleCheck.provider(
            MessageItem3Presenter_Factory.create(
                provideMessageItem3ModelProvider,
                provideMessageItem3ViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.messageItem3ActivityMembersInjector = MessageItem3Activity_MembersInjector.create(messageItem3PresenterProvider);
  }

  @Override
  public void inject(MessageItem3Activity activity) {
    // One component can inject several activities, and all of them get the single cached
    // presenter; a new component is needed for a fresh one.
    messageItem3ActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MessageItem3Module messageItem3Module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, then the AppComponent, and IllegalStateException names
     * whichever is missing; repeated build calls give independent components.
     */
    public MessageItem3Component build() {
      if (messageItem3Module == null) {
        throw new IllegalStateException(MessageItem3Module.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageItem3Component(this);
    }

    public Builder messageItem3Module(MessageItem3Module messageItem3Module) {
      // A null argument fails here with NullPointerException rather than later in build, and a
      // second call overwrites the first module.
      this.messageItem3Module = Preconditions.checkNotNull(messageItem3Module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null in the same way, and the last value set wins.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
