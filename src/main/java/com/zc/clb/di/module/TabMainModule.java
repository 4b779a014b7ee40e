/*
 * Binds the tab main screen's view and model for Dagger. The view object comes in through the
 * constructor and is returned unchanged, while the model is the TabMainModel instance the graph
 * injects, exposed under its contract interface. Both bindings are activity-scoped.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.TabMainContract;
import com.zc.clb.mvp.model.TabMainModel;

import dagger.Module;
import dagger.Provides;

@Module
public class TabMainModule {
    /**
     * Assigned only in the constructor and returned by provideTabMainView.
     */
    private TabMainContract.View view;

    /**
     * 构建TabMainModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public TabMainModule(TabMainContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    TabMainContract.View provideTabMainView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    TabMainContract.Model provideTabMainModel(TabMainModel model) {
        // Passes the injected TabMainModel through unchanged, so anything that asks for
        // TabMainContract.Model receives that class.
        return model;
    }

}
