/*
 * Dagger component scoped to an activity that wires AppComponent and ForgotPasswordModule bindings
 * into ForgotPasswordActivity.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.ForgotPasswordModule;
import com.zc.clb.mvp.ui.activity.ForgotPasswordActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ForgotPasswordModule.class)
public interface ForgotPasswordComponent {
    void inject(ForgotPasswordActivity activity);
}
