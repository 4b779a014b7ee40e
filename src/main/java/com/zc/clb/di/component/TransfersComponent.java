package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.TransfersModule;
import com.zc.clb.mvp.ui.activity.TransfersActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects TransfersModule bindings into TransfersActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = TransfersModule.class)
public interface TransfersComponent {
    void inject(TransfersActivity activity);
}
