/*
 * Dagger component with activity scope that uses AppComponent and CardListModule to inject
 * CardListActivity.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.CardListModule;
import com.zc.clb.mvp.ui.activity.CardListActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CardListModule.class)
public interface CardListComponent {
    void inject(CardListActivity activity);
}
