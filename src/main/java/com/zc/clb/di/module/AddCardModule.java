package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.AddCardContract;
import com.zc.clb.mvp.model.AddCardModel;

import dagger.Provides;

/**
 * Supplies the View fixed at construction and exposes AddCardModel as the Model contract.
 */
@dagger.Module
public class AddCardModule {
    private AddCardContract.View view;

    /**
     * 构建AddCardModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public AddCardModule(AddCardContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    AddCardContract.View provideAddCardView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    AddCardContract.Model provideAddCardModel(AddCardModel model) {
        return model;
    }
}
