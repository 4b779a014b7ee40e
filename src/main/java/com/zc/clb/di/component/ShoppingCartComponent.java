package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.ShoppingCartModule;
import com.zc.clb.mvp.ui.activity.ShoppingCartActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects ShoppingCartModule bindings into ShoppingCartActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ShoppingCartModule.class)
public interface ShoppingCartComponent {
    void inject(ShoppingCartActivity activity);
}
