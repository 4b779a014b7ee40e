/*
 * Activity-scoped Dagger graph that combines AppComponent and ChargeAccountModule to fill
 * ChargeAccountActivity's injected fields.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.ChargeAccountModule;
import com.zc.clb.mvp.ui.activity.ChargeAccountActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ChargeAccountModule.class)
public interface ChargeAccountComponent {
    void inject(ChargeAccountActivity activity);
}
