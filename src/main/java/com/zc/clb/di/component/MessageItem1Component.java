package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.MessageItem1Module;
import com.zc.clb.mvp.ui.activity.MessageItemUserActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects MessageItem1Module bindings into MessageItemUserActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MessageItem1Module.class)
public interface MessageItem1Component {
    void inject(MessageItemUserActivity activity);
}
