/*
 * Registers the booking add/edit screen's View and Model with Dagger. The View is the object given
 * to the constructor. The Model is the injected BookingAddEditModel, exposed through the contract
 * interface.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.BookingAddEditContract;
import com.zc.clb.mvp.model.BookingAddEditModel;

import dagger.Provides;

@dagger.Module
public class BookingAddEditModule {
    private BookingAddEditContract.View view;

    /**
     * 构建BookingAddEditModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public BookingAddEditModule(BookingAddEditContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BookingAddEditContract.View provideBookingAddEditView() {
        // Always the constructor's view; it is never reassigned after construction.
        return this.view;
    }

    @ActivityScope
    @Provides
    BookingAddEditContract.Model provideBookingAddEditModel(BookingAddEditModel model) {
        // Returns the injected BookingAddEditModel unchanged, only narrowing it to the contract's
        // Model type.
        return model;
    }
}
