package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.ReviewContract;
import com.zc.clb.mvp.model.ReviewModel;

import dagger.Provides;

/**
 * Supplies the View fixed at construction and exposes ReviewModel as the Model contract.
 */
@dagger.Module
public class ReviewModule {
    private ReviewContract.View view;

    /**
     * 构建ReviewModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public ReviewModule(ReviewContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ReviewContract.View provideReviewView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    ReviewContract.Model provideReviewModel(ReviewModel model) {
        return model;
    }
}
