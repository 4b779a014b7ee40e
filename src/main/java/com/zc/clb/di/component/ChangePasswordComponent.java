/*
 * Dagger component limited to activity lifetime that injects ChangePasswordActivity with bindings
 * from AppComponent and ChangePasswordModule.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.ChangePasswordModule;
import com.zc.clb.mvp.ui.activity.ChangePasswordActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ChangePasswordModule.class)
public interface ChangePasswordComponent {
    void inject(ChangePasswordActivity activity);
}
