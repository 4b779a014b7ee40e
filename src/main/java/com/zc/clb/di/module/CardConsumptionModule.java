/*
 * Binds the contract's View to the instance passed to the constructor and its Model to an injected
 * CardConsumptionModel, both under ActivityScope.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.CardConsumptionContract;
import com.zc.clb.mvp.model.CardConsumptionModel;

import dagger.Provides;

@dagger.Module
public class CardConsumptionModule {
    /**
     * Set once in the constructor and returned as the same reference on every request, so a null
     * stored here is only detected when the view factory checks it.
     */
    private CardConsumptionContract.View view;

    /**
     * 构建CardConsumptionModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public CardConsumptionModule(CardConsumptionContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CardConsumptionContract.View provideCardConsumptionView() {
        return this.view;
    }

    /**
     * Returns the model unchanged, so anything asking for the contract interface receives the
     * CardConsumptionModel instance.
     */
    @ActivityScope
    @Provides
    CardConsumptionContract.Model provideCardConsumptionModel(CardConsumptionModel model) {
        return model;
    }
}
