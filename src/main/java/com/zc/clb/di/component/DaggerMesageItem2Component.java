/*
 * Connects MessageItem2Activity to a MessageItem2Presenter. The AppComponent services become
 * providers, and MessageItem2Model is cached and passed through MesageItem2Module to become the
 * MesageItem2Contract.Model; the module also provides the View. A cached presenter built from
 * these is what the activity's members injector supplies. The Builder must receive
 * MesageItem2Module and AppComponent before build, and inject runs only on a built component.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.MesageItem2Module;
import com.zc.clb.di.module.MesageItem2Module_ProvideMesageItem2ModelFactory;
import com.zc.clb.di.module.MesageItem2Module_ProvideMesageItem2ViewFactory;
import com.zc.clb.mvp.contract.MesageItem2Contract;
import com.zc.clb.mvp.model.MessageItem2Model;
import com.zc.clb.mvp.model.MessageItem2Model_Factory;
import com.zc.clb.mvp.presenter.MessageItem2Presenter;
import com.zc.clb.mvp.presenter.MessageItem2Presenter_Factory;
import com.zc.clb.mvp.ui.activity.MessageItem2Activity;
import com.zc.clb.mvp.ui.activity.MessageItem2Activity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MesageItem2Component on top of AppComponent: every binding is scoped to this component, so one
 * MessageItem2Presenter (with one MessageItem2Model) serves the MessageItem2Activity it injects.
 */
public final class DaggerMesageItem2Component implements MesageItem2Component {
  /**
   * Forwards each get() to AppComponent.repositoryManager(); the next five fields follow the same
   * pattern.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Cached model; the MesageItem2Contract.Model provider below reads it through the module.
   */
  private Provider<MessageItem2Model> messageItem2ModelProvider;

  private Provider<MesageItem2Contract.Model> provideMesageItem2ModelProvider;

  private Provider<MesageItem2Contract.View> provideMesageItem2ViewProvider;

  private Provider<MessageItem2Presenter> messageItem2PresenterProvider;

  private MembersInjector<MessageItem2Activity> messageItem2ActivityMembersInjector;

  private DaggerMesageItem2Component(Builder builder) {
    // Runs initialize once; the component does not refer back to the Builder afterwards.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The receiver is evaluated now; build's earlier null check keeps this line from throwing.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // Placed after its three inputs, because the factory takes the provider objects as they are at
    // this moment.
    this.messageItem2ModelProvider = DoubleCheck.provider(MessageItem2Model_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMesageItem2ModelProvider =
        DoubleCheck.provider(
            MesageItem2Module_ProvideMesageItem2ModelFactory.create(builder.mesageItem2Module, messageItem2ModelProvider));
    // Only the module feeds this provider; with DoubleCheck, its View is obtained on first use and
    // then reused.
    this.provideMesageItem2ViewProvider =
        DoubleCheck.provider(MesageItem2Module_ProvideMesageItem2ViewFactory.create(builder.mesageItem2Module));
    // Combines the cached Model and View with four AppComponent providers, in this fixed argument
    // order, and caches the resulting presenter.
    this.messageItem2PresenterProvider =
        DoubleCheck.provider(
            MessageItem2Presenter_Factory.create(
                provideMesageItem2ModelProvider,
                provideMesageItem2ViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Needs the presenter provider from the previous step, so it comes last.
    this.messageItem2ActivityMembersInjector = MessageItem2Activity_MembersInjector.create(messageItem2PresenterProvider);
  }

  @Override
  public void inject(MessageItem2Activity activity) {
    // A second activity injected through this component gets the presenter already created for the
    // first.
    messageItem2ActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MesageItem2Module mesageItem2Module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Returns the interface type; the module is validated before the AppComponent.
     */
    public MesageItem2Component build() {
      if (mesageItem2Module == null) {
        throw new IllegalStateException(MesageItem2Module.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMesageItem2Component(this);
    }

    public Builder mesageItem2Module(MesageItem2Module mesageItem2Module) {
      // A null module is rejected immediately with NullPointerException; a later call overwrites
      // this value.
      this.mesageItem2Module = Preconditions.checkNotNull(mesageItem2Module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
