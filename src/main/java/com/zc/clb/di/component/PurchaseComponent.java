package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.PurchaseModule;
import com.zc.clb.mvp.ui.activity.PurchaseActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects PurchaseModule bindings into PurchaseActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = PurchaseModule.class)
public interface PurchaseComponent {
    void inject(PurchaseActivity activity);
}
