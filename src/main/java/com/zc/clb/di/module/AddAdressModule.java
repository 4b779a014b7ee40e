/*
 * Supplies the add-address screen's View and Model to Dagger. The View is fixed when the module is
 * constructed. The Model is whichever AddAdressModel instance the graph injects.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.AddAdressContract;
import com.zc.clb.mvp.model.AddAdressModel;

import dagger.Provides;

@dagger.Module
public class AddAdressModule {
    private AddAdressContract.View view;

    /**
     * 构建AddAdressModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AddAdressModule(AddAdressContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AddAdressContract.View provideAddAdressView() {
        // Returns the same view object on every call; a module built with null yields null here.
        return this.view;
    }

    @ActivityScope
    @Provides
    AddAdressContract.Model provideAddAdressModel(AddAdressModel model) {
        // Passes the injected AddAdressModel through unchanged, exposing it only as the contract's
        // Model type.
        return model;
    }
}
