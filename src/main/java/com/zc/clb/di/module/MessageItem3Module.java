/*
 * Binds the view and model for MessageItem3Contract. The view passed in at construction is
 * returned unchanged by provideMessageItem3View, and the injected MessageItem3Model is exposed as
 * MessageItem3Contract.Model; both are marked ActivityScope.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.MessageItem3Contract;
import com.zc.clb.mvp.model.MessageItem3Model;

import dagger.Provides;

@dagger.Module
public class MessageItem3Module {
    private MessageItem3Contract.View view;

    /**
     * 构建MessageItem3Module时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public MessageItem3Module(MessageItem3Contract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    MessageItem3Contract.View provideMessageItem3View() {
        return this.view;
    }

    @ActivityScope
    @Provides
    MessageItem3Contract.Model provideMessageItem3Model(MessageItem3Model model) {
        return model;
    }
}
