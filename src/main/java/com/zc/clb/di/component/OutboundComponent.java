package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.OutboundModule;
import com.zc.clb.mvp.ui.activity.OutboundActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects OutboundModule bindings into OutboundActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = OutboundModule.class)
public interface OutboundComponent {
    void inject(OutboundActivity activity);
}
