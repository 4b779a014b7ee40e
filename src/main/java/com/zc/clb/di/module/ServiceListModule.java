/*
 * Stores the service list View handed to its constructor and, in activity scope, provides it and
 * binds ServiceListModel as ServiceListContract.Model for Dagger.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.ServiceListContract;
import com.zc.clb.mvp.model.ServiceListModel;

import dagger.Provides;

@dagger.Module
public class ServiceListModule {
    private ServiceListContract.View view;

    /**
     * 构建ServiceListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public ServiceListModule(ServiceListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ServiceListContract.View provideServiceListView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    ServiceListContract.Model provideServiceListModel(ServiceListModel model) {
        return model;
    }
}
