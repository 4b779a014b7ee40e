package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.AddressListContract;
import com.zc.clb.mvp.model.AddressListModel;

import dagger.Provides;

/**
 * Supplies the View fixed at construction and exposes AddressListModel as the Model contract.
 */
@dagger.Module
public class AddressListModule {
    private AddressListContract.View view;

    /**
     * 构建AddressListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AddressListModule(AddressListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AddressListContract.View provideAddressListView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AddressListContract.Model provideAddressListModel(AddressListModel model) {
        return model;
    }
}
