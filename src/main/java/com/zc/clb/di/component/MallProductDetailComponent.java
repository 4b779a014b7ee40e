/*
 * Dagger component with activity scope that supplies MallProductDetailActivity with AppComponent
 * and MallProductDetailModule bindings.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.MallProductDetailModule;
import com.zc.clb.mvp.ui.activity.MallProductDetailActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = MallProductDetailModule.class)
public interface MallProductDetailComponent {
    void inject(MallProductDetailActivity activity);
}
