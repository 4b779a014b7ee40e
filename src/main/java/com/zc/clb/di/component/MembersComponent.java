/*
 * Dagger component with activity scope that injects MembersFragment with bindings from
 * AppComponent and MembersModule.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.MembersModule;
import com.zc.clb.mvp.ui.fragment.MembersFragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MembersModule.class)
public interface MembersComponent {
    void inject(MembersFragment fragment);
}
