/*
 * Binds the booking-management screen's View and Model for Dagger. The View is set when the module
 * is constructed. The Model is the BookingManageModel the graph injects, returned under its
 * contract type.
 */
package com.zc.clb.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.zc.clb.mvp.contract.BookingManageContract;
import com.zc.clb.mvp.model.BookingManageModel;

import dagger.Provides;

@dagger.Module
public class BookingManageModule {
    private BookingManageContract.View view;

    /**
     * 构建BookingManageModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     *
     * @param view
     */
    public BookingManageModule(BookingManageContract.View view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    BookingManageContract.View provideBookingManageView() {
        // Returns the constructor's view on every call, null included.
        return this.view;
    }

    @ActivityScope
    @Provides
    BookingManageContract.Model provideBookingManageModel(BookingManageModel model) {
        // Passes the injected BookingManageModel through unchanged as the contract's Model.
        return model;
    }
}
