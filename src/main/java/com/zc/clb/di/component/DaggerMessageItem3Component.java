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

  private DaggerMessageItem3Component(Builder builder) {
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
    this.messageItem3ModelProvider = DoubleCheck.provider(MessageItem3Model_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMessageItem3ModelProvider =
        DoubleCheck.provider(
            MessageItem3Module_ProvideMessageItem3ModelFactory.create(builder.messageItem3Module, messageItem3ModelProvider));
    this.provideMessageItem3ViewProvider =
        DoubleCheck.provider(MessageItem3Module_ProvideMessageItem3ViewFactory.create(builder.messageItem3Module));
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
    messageItem3ActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MessageItem3Module messageItem3Module;

    private AppComponent appComponent;

    private Builder() {}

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
      this.messageItem3Module = Preconditions.checkNotNull(messageItem3Module);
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
