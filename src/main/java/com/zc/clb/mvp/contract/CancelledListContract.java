/*
 * Declares a keyword-filtered, paged list of cancelled records, plus delete and Cancelled actions
 * by int id. The action calls return a raw ReceiveData.BaseResponse rather than a Boolean, while
 * their View callbacks take both a success flag and a data string.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.entity.Cancelled;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface CancelledListContract {
    interface View extends IView {
        void renderCancelledListResult(ArrayList<Cancelled> cancelledList);
        void startLoadMore();
        void endLoadMore();
        void deleteCancelledResult(boolean success, String data);
        void CancelledResult(boolean success,String data);
    }
    interface Model extends IModel {
        Observable<ArrayList<Cancelled>> getCancelledList(String token, String keyword, int pageIndex,int pageSize);
        /**
         * Because these return the whole BaseResponse, the success flag and data string for the
         * View are taken from the response outside these signatures.
         */
        Observable<ReceiveData.BaseResponse> deleteCancelled(String token,int id);
        Observable<ReceiveData.BaseResponse> Cancelled(String token,int id);
    }
}
