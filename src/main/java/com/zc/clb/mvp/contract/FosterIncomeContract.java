/*
 * Declares the foster income contract. getFosterOrderList needs only the token and returns one
 * FosterOrder. getFosterList is paged and filtered by name, mobile and date. getJournalList,
 * filtered by projectName and customerName, takes no page arguments.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.FosterInfo;
import com.zc.clb.mvp.model.entity.FosterOrder;
import com.zc.clb.mvp.model.entity.Journal;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface FosterIncomeContract {
    interface View extends IView {
        void resultOrder(FosterOrder data);
        void resultFosterInfo(ArrayList<FosterInfo> data);
        void resultJournalList(Journal data);
    }

    interface Model extends IModel {
        Observable<FosterOrder> getFosterOrderList(String token);
        Observable<ArrayList<FosterInfo>> getFosterList(String token, String name, String mobile, String date, int pageIndex, int pageSize);
        Observable<Journal> getJournalList(String token, String projectName, String customerName);
      }
}
