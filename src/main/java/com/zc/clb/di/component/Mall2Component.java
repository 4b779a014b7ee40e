/*
 * Activity-scoped Dagger component that uses AppComponent and Mall2Module bindings to inject
 * Mall2Fragment.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.Mall2Module;
import com.zc.clb.mvp.ui.fragment.Mall2Fragment;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = Mall2Module.class)
public interface Mall2Component {
    void inject(Mall2Fragment fragment);
}
