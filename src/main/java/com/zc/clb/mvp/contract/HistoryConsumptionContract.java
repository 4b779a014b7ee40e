/*
 * Declares a paged order history filtered by a date range. Each page of Orders goes to
 * getUserRecordResult, and the View has load-more hooks.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.Order;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface HistoryConsumptionContract {
    interface View extends IView {
        void getUserRecordResult(ArrayList<Order> orderList);
        void startLoadMore();
        void endLoadMore();
    }
    interface Model extends IModel {
        Observable<ArrayList<Order>> getUserRecord(String token, String beginDate, String endDate, int pageIndex, int pageSize);
    }
}
