/*
 * Declares a paged foster list. It is filtered by a date range, a keyword and a fosterType, all
 * passed as Strings, and rendered through renderFosterResult with load-more hooks.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.FosterInfo;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface FosterContract {
    interface View extends IView {
        void startLoadMore();
        void endLoadMore();
        void renderFosterResult(ArrayList<FosterInfo> fosterList);
    }
    interface Model extends IModel {
        Observable<ArrayList<FosterInfo>> GetFosterList(String token,String beginDate,String endDate, String keyword,String fosterType, int pageIndex,int pageSize);
    }
}
