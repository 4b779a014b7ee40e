/*
 * Connects a MessageItemUserActivity to its presenter with Dagger. The Builder collects a
 * MessageItem1Module and an AppComponent, build checks both and calls the private constructor, and
 * initialize chains the app-level providers into memoizing providers that end in the activity's
 * members injector. The model, view and presenter are created only when inject pulls the
 * presenter, which first pulls what it depends on.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.MessageItem1Module;
import com.zc.clb.di.module.MessageItem1Module_ProvideMessageItem1ModelFactory;
import com.zc.clb.di.module.MessageItem1Module_ProvideMessageItem1ViewFactory;
import com.zc.clb.mvp.contract.MessageItemUserContract;
import com.zc.clb.mvp.model.MessageItemUserModel;
import com.zc.clb.mvp.model.MessageItemUserModel_Factory;
import com.zc.clb.mvp.presenter.MessageItemUserPresenter;
import com.zc.clb.mvp.presenter.MessageItemUserPresenter_Factory;
import com.zc.clb.mvp.ui.activity.MessageItemUserActivity;
import com.zc.clb.mvp.ui.activity.MessageItemUserActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MessageItem1Component on top of AppComponent: every binding is scoped to this component, so one
 * MessageItemUserPresenter (with one MessageItemUserModel) serves the MessageItemUserActivity it injects.
 */
public final class DaggerMessageItem1Component implements MessageItem1Component {
  /**
   * This and the next five providers pass every get call straight to the AppComponent and cache
   * nothing themselves.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  private Provider<MessageItemUserModel> messageItemUserModelProvider;

  private Provider<MessageItemUserContract.Model> provideMessageItem1ModelProvider;

  private Provider<MessageItemUserContract.View> provideMessageItem1ViewProvider;

  private Provider<MessageItemUserPresenter> messageItemUserPresenterProvider;

  private MembersInjector<MessageItemUserActivity> messageItemUserActivityMembersInjector;

  /**
   * Reached only from Builder.build, which has already rejected a missing module or AppComponent.
   */
  private DaggerMessageItem1Component(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The method reference reads builder.appComponent now, so later changes to the builder do not
    // reach this component.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // Each provider must be assigned before the factory that takes it is created, because the
    // factory receives the field's value at this moment; if these assignments are reordered, a
    // null provider is passed along.
    this.messageItemUserModelProvider = DoubleCheck.provider(MessageItemUserModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMessageItem1ModelProvider =
        DoubleCheck.provider(
            MessageItem1Module_ProvideMessageItem1ModelFactory.create(builder.messageItem1Module, messageItemUserModelProvider));
    this.provideMessageItem1ViewProvider =
        DoubleCheck.provider(MessageItem1Module_ProvideMessageItem1ViewFactory.create(builder.messageItem1Module));
    // The presenter gets the memoized model and view providers, so it and anything else in this
    // component share one model and one view.
    this.messageItemUserPresenterProvider =
        DoubleCheck.provider(
            MessageItemUserPresenter_Factory.create(
                provideMessageItem1ModelProvider,
                provideMessageItem1ViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    this.messageItemUserActivityMembersInjector = MessageItemUserActivity_MembersInjector.create(messageItemUserPresenterProvider);
  }

  @Override
  public void inject(MessageItemUserActivity activity) {
    // The presenter provider caches its instance, so two activities injected through one component
    // get the same presenter, while a second built component makes its own.
    messageItemUserActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MessageItem1Module messageItem1Module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, and the message names the missing one; each
     * build call yields a separate component with its own cached instances.
     */
    public MessageItem1Component build() {
      if (messageItem1Module == null) {
        throw new IllegalStateException(MessageItem1Module.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageItem1Component(this);
    }

    public Builder messageItem1Module(MessageItem1Module messageItem1Module) {
      // checkNotNull throws NullPointerException on null here, so build's check only catches a
      // setter that was never called; calling again replaces the earlier module.
      this.messageItem1Module = Preconditions.checkNotNull(messageItem1Module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Like the module setter, this fails fast on null and overwrites any earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
