package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.CardListContract;
import com.zc.clb.mvp.model.CardListModel;

import dagger.Provides;

/**
 * Supplies the View fixed at construction and exposes CardListModel as the Model contract.
 */
@dagger.Module
public class CardListModule {
    private CardListContract.View view;

    /**
     * 构建CardListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public CardListModule(CardListContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CardListContract.View provideCardListView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    CardListContract.Model provideCardListModel(CardListModel model) {
        return model;
    }
}
