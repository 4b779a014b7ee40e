/*
 * Assembles the objects behind MemberAddActivity. initialize adapts six AppComponent accessors
 * into providers, then stacks memoized providers for MemberAddModel, for the contract Model and
 * View supplied by MemberAddModule, and for MemberAddPresenter. It finally gives the presenter
 * provider to the activity's members injector. Nothing is constructed during initialize; the chain
 * runs when inject first needs a presenter. A caller must get a Builder from builder(), set both
 * the module and the AppComponent, and call build before inject.
 */
package com.zc.clb.di.component;

import android.app.Application;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.zc.clb.di.module.MemberAddModule;
import com.zc.clb.di.module.MemberAddModule_ProvideMemberAddModelFactory;
import com.zc.clb.di.module.MemberAddModule_ProvideMemberAddViewFactory;
import com.zc.clb.mvp.contract.MemberAddContract;
import com.zc.clb.mvp.model.MemberAddModel;
import com.zc.clb.mvp.model.MemberAddModel_Factory;
import com.zc.clb.mvp.presenter.MemberAddPresenter;
import com.zc.clb.mvp.presenter.MemberAddPresenter_Factory;
import com.zc.clb.mvp.ui.activity.MemberAddActivity;
import com.zc.clb.mvp.ui.activity.MemberAddActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MemberAddComponent on top of AppComponent: every binding is scoped to this component, so one
 * MemberAddPresenter (with one MemberAddModel) serves the MemberAddActivity it injects.
 */
public final class DaggerMemberAddComponent implements MemberAddComponent {
  /**
   * This and the next five providers forward each get() to the matching AppComponent method and
   * add no caching of their own.
   */
  private Provider<IRepositoryManager> repositoryManagerProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<AppManager> appManagerProvider;

  /**
   * Memoized with DoubleCheck: the first get() creates the MemberAddModel, and later get() calls
   * on this component return that same object.
   */
  private Provider<MemberAddModel> memberAddModelProvider;

  private Provider<MemberAddContract.Model> provideMemberAddModelProvider;

  private Provider<MemberAddContract.View> provideMemberAddViewProvider;

  private Provider<MemberAddPresenter> memberAddPresenterProvider;

  private MembersInjector<MemberAddActivity> memberAddActivityMembersInjector;

  private DaggerMemberAddComponent(Builder builder) {
    // Each built component runs initialize once and keeps its own memoized providers, so a
    // presenter cached in one component is not seen by another.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The bound receiver is read now, so the component keeps this AppComponent even if the Builder
    // changes later; build has already rejected null.
    this.repositoryManagerProvider = builder.appComponent::repositoryManager;
    this.gsonProvider = builder.appComponent::gson;
    this.applicationProvider = builder.appComponent::application;
    this.rxErrorHandlerProvider = builder.appComponent::rxErrorHandler;
    this.imageLoaderProvider = builder.appComponent::imageLoader;
    this.appManagerProvider = builder.appComponent::appManager;
    // Must follow the three providers it takes, because the factory receives whatever provider
    // objects the fields hold at this moment; assigned earlier, it would get null.
    this.memberAddModelProvider = DoubleCheck.provider(MemberAddModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    this.provideMemberAddModelProvider =
        DoubleCheck.provider(
            MemberAddModule_ProvideMemberAddModelFactory.create(builder.memberAddModule, memberAddModelProvider));
    this.provideMemberAddViewProvider =
        DoubleCheck.provider(MemberAddModule_ProvideMemberAddViewFactory.create(builder.memberAddModule));
    this.memberAddPresenterProvider =
        DoubleCheck.provider(
            MemberAddPresenter_Factory.create(
                provideMemberAddModelProvider,
                provideMemberAddViewProvider,
                rxErrorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider));
    // Assigned last, since it needs the finished presenter provider.
    this.memberAddActivityMembersInjector = MemberAddActivity_MembersInjector.create(memberAddPresenterProvider);
  }

  /**
   * Injecting two activities through one component hands both the same presenter, because its
   * provider is memoized.
   */
  @Override
  public void inject(MemberAddActivity activity) {
    memberAddActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MemberAddModule memberAddModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * With neither value set, the exception names MemberAddModule, because that check runs first.
     */
    public MemberAddComponent build() {
      if (memberAddModule == null) {
        throw new IllegalStateException(MemberAddModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMemberAddComponent(this);
    }

    public Builder memberAddModule(MemberAddModule memberAddModule) {
      this.memberAddModule = Preconditions.checkNotNull(memberAddModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
