package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.MyOrderModule;
import com.zc.clb.mvp.ui.activity.MyOrderActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects MyOrderModule bindings into MyOrderActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyOrderModule.class)
public interface MyOrderComponent {
    void inject(MyOrderActivity activity);
}
