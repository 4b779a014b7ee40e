/*
 * Holds the service View passed at construction and, in activity scope, provides it and binds
 * ServiceModel as ServiceContract.Model for Dagger.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.ServiceContract;
import com.zc.clb.mvp.model.ServiceModel;

import dagger.Provides;

@dagger.Module
public class ServiceModule {
    private ServiceContract.View view;

    /**
     * 构建ServiceModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public ServiceModule(ServiceContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ServiceContract.View provideServiceView() {
        return this.view;
    }


    @ActivityScope
    @Provides
    ServiceContract.Model provideServiceModel(ServiceModel model) {
        return model;
    }
}
