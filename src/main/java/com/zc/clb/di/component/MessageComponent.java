package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.MessageModule;
import com.zc.clb.mvp.ui.activity.MessageActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects MessageModule bindings into MessageActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MessageModule.class)
public interface MessageComponent {
    void inject(MessageActivity activity);
}
