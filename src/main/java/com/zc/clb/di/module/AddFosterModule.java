/*
 * Provides the add-foster screen's View and Model to Dagger. The View is whatever was passed when
 * the module was built. The Model is the injected AddFosterModel.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.AddFosterContract;
import com.zc.clb.mvp.model.AddFosterModel;

import dagger.Provides;

@dagger.Module
public class AddFosterModule {
    private AddFosterContract.View view;

    /**
     * 构建AddFosterModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AddFosterModule(AddFosterContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AddFosterContract.View provideAddFosterView() {
        // Hands back the constructor's view unchanged on every call.
        return this.view;
    }

    @ActivityScope
    @Provides
    AddFosterContract.Model provideAddFosterModel(AddFosterModel model) {
        // Returns the injected AddFosterModel as is, exposed only through the contract's Model
        // type.
        return model;
    }
}
