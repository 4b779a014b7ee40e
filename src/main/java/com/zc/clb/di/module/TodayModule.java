/*
 * Binds the today screen's view and model for Dagger. The view object is taken in the constructor
 * and returned unchanged, and the model is the injected TodayModel exposed under its contract
 * interface. Both bindings are activity-scoped.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.TodayContract;
import com.zc.clb.mvp.model.TodayModel;

import dagger.Module;
import dagger.Provides;

@Module
public class TodayModule {
    /**
     * Set only in the constructor and read only by provideTodayView.
     */
    private TodayContract.View view;

    /**
     * 构建TodayModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public TodayModule (TodayContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TodayContract.View provideTodayView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    TodayContract.Model provideTodayModel(TodayModel model) {
        // Returns the injected TodayModel unchanged, so anything that asks for TodayContract.Model
        // receives that class.
        return model;
    }

}
