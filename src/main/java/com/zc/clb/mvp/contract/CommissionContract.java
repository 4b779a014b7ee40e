/*
 * Declares a filtered, paged commission list. getCommissionList returns one CommissionList object,
 * which reaches renderCommissionResult together with a message. The View carries message-taking
 * loading and paging callbacks through the BaseView below.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.CommissionList;

import io.reactivex.Observable;

public interface CommissionContract {
    interface View extends BaseView {
        void renderCommissionResult(CommissionList data, String message);
    }

    interface BaseView extends IView{
        void showLoading(String message);
        void hideLoading(String message);
        void startLoadMore(String message);
        void endLoadMore(String message);
    }

    interface Model extends IModel {
        /**
         * bookType is an int filter. The date range is given as beginDate and endDate Strings.
         */
        Observable<CommissionList> getCommissionList(String token, String keyword, int bookType, String beginDate,
                                                     String endDate, int pageIndex, int pageSize);
    }
}
