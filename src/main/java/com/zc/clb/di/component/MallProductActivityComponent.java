/*
 * Activity-scoped Dagger graph that combines AppComponent with MallProductActivityModule and
 * injects the result into MallProductActivity.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.MallProductActivityModule;
import com.zc.clb.mvp.ui.activity.MallProductActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MallProductActivityModule.class)
public interface MallProductActivityComponent {
    void inject(MallProductActivity activity);
}
