/*
 * Binds the view and model for MesageItem2Contract. The view given to the constructor is returned
 * unchanged, and the injected MessageItem2Model is exposed as MesageItem2Contract.Model; both
 * bindings are marked ActivityScope.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.MesageItem2Contract;
import com.zc.clb.mvp.model.MessageItem2Model;

import dagger.Provides;

@dagger.Module
public class MesageItem2Module {
    private MesageItem2Contract.View view;

    /**
     * 构建MesageItem2Module时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MesageItem2Module(MesageItem2Contract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MesageItem2Contract.View provideMesageItem2View() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MesageItem2Contract.Model provideMesageItem2Model(MessageItem2Model model) {
        return model;
    }
}
