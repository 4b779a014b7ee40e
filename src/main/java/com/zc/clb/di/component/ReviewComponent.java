package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.ReviewModule;
import com.zc.clb.mvp.ui.activity.ReviewActivity;

import dagger.Component;

/**
 * Activity-scoped component on top of AppComponent that injects ReviewModule bindings into ReviewActivity.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ReviewModule.class)
public interface ReviewComponent {
    void inject(ReviewActivity activity);
}
