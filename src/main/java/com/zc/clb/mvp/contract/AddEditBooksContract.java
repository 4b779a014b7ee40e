/*
 * Declares the contract for loading, adding and editing a Books record. getBooks returns the
 * record for getBooksResult, and the two write calls return Boolean success flags.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.Books;

import io.reactivex.Observable;

public interface AddEditBooksContract {
    interface View extends IView {
        void getBooksResult(Books data);
        void addBooksResult(boolean success);
        void editBooksResult(boolean success);
    }
    interface Model extends IModel {
        Observable<Books> getBooks(String token, int id);
        Observable<Boolean> addBooks(String token, int type, String project, String customer, int totalTimes, String startDate);
        /**
         * editBooks takes the same fields as addBooks plus the int id. startDate is passed as a
         * String, so its format is set by the caller.
         */
        Observable<Boolean> editBooks(String token, int id, int type, String project, String customer, int totalTimes, String startDate);

    }
}
