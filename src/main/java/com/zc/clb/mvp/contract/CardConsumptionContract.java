/*
 * Declares a paged consumption list. Each page arrives as one CardConsumption object, not a list,
 * and goes to renderDataResult. The View also has load-more hooks.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.CardConsumption;

import io.reactivex.Observable;

public interface CardConsumptionContract {
    interface View extends IView {
        void renderDataResult(CardConsumption data);
        void startLoadMore();
        void endLoadMore();
    }
    interface Model extends IModel {
        Observable<CardConsumption> getConsumptionList(String token, int pageIndex, int pageSize);
    }
}
