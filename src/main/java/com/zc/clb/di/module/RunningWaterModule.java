/*
 * Dagger module for RunningWaterContract. It keeps the View given to its constructor and returns
 * it, and it returns the RunningWaterModel received from the graph as the contract's Model.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.RunningWaterContract;
import com.zc.clb.mvp.model.RunningWaterModel;

import dagger.Provides;

@dagger.Module
public class RunningWaterModule {
    /**
     * Assigned only in the constructor and handed out unchanged.
     */
    private RunningWaterContract.View view;

    /**
     * 构建RunningWaterModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public RunningWaterModule(RunningWaterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RunningWaterContract.View provideRunningWaterView() {
        // A null view is not caught here. The view factory's null check is what rejects it.
        return this.view;
    }


    @ActivityScope
    @Provides
    RunningWaterContract.Model provideRunningWaterModel(RunningWaterModel model) {
        // This only narrows the concrete model to its contract interface.
        return model;
    }
}
