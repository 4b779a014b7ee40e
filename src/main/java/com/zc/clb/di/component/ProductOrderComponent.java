package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.ProductOrderModule;
import com.zc.clb.mvp.ui.activity.ProductOrderActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects ProductOrderModule bindings into ProductOrderActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ProductOrderModule.class)
public interface ProductOrderComponent {
    void inject(ProductOrderActivity activity);
}
