package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.OrderDetailModule;
import com.zc.clb.mvp.ui.activity.OrderDetailActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects OrderDetailModule bindings into OrderDetailActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = OrderDetailModule.class)
public interface OrderDetailComponent {
    void inject(OrderDetailActivity activity);
}
