/*
 * Activity-scoped Dagger component that wires AppComponent and MemberEditActivityModule bindings
 * into MemberEditActivity through inject.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.MemberEditActivityModule;
import com.zc.clb.mvp.ui.activity.MemberEditActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MemberEditActivityModule.class)
public interface MemberEditActivityComponent {
    void inject(MemberEditActivity activity);
}
