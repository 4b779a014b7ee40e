/*
 * Activity-scoped Dagger component that injects CouponActivity from AppComponent and CouponModule
 * bindings.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.CouponModule;
import com.zc.clb.mvp.ui.activity.CouponActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CouponModule.class)
public interface CouponComponent {
    void inject(CouponActivity activity);
}
