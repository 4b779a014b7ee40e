/*
 * Binds MessageItemUserContract's view and model for injection. The constructor stores the view,
 * and provideMessageItem1View returns that same object. provideMessageItem1Model exposes the
 * injected MessageItemUserModel as the contract's Model, both under ActivityScope.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.MessageItemUserContract;
import com.zc.clb.mvp.model.MessageItemUserModel;

import dagger.Provides;

@dagger.Module
public class MessageItem1Module {
    private MessageItemUserContract.View view;

    /**
     * 构建MessageItem1Module时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MessageItem1Module(MessageItemUserContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MessageItemUserContract.View provideMessageItem1View() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MessageItemUserContract.Model provideMessageItem1Model(MessageItemUserModel model) {
        return model;
    }
}
