package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.Mall2Contract;
import com.zc.clb.mvp.model.Mall2Model;

import dagger.Provides;

/**
 * Supplies the View fixed at construction and exposes Mall2Model as the Model contract.
 */
@dagger.Module
public class Mall2Module {
    private Mall2Contract.View view;

    /**
     * 构建Mall2Module时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public Mall2Module(Mall2Contract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    Mall2Contract.View provideMall2View() {
        return this.view;
    }

    @ActivityScope
    @Provides
    Mall2Contract.Model provideMall2Model(Mall2Model model) {
        return model;
    }
}
