/*
 * Activity-scoped Dagger component that wires AppComponent and BookingManageModule bindings into
 * BookingManageActivity.
 */
package com.zc.clb.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.di.module.BookingManageModule;
import com.zc.clb.mvp.ui.activity.BookingManageActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = BookingManageModule.class)
public interface BookingManageComponent {
    void inject(BookingManageActivity activity);
}
