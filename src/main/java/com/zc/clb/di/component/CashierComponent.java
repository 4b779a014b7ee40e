/*
 * Activity-scoped Dagger component over AppComponent and CashierModule that declares no inject or
 * provision methods.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.CashierModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CashierModule.class)
public interface CashierComponent {
}
