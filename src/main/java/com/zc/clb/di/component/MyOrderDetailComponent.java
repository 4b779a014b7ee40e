package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.MyOrderDetailModule;
import com.zc.clb.mvp.ui.activity.MyOrderDetailActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects MyOrderDetailModule bindings into MyOrderDetailActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = MyOrderDetailModule.class)
public interface MyOrderDetailComponent {
    void inject(MyOrderDetailActivity activity);
}
