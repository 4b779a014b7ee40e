/*
 * Dagger component scoped to one activity that injects MemberAddActivity using AppComponent and
 * MemberAddModule.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.MemberAddModule;
import com.zc.clb.mvp.ui.activity.MemberAddActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MemberAddModule.class)
public interface MemberAddComponent {
    void inject(MemberAddActivity activity);
}
