/*
 * Declares a paged card list filtered by an int type. Besides the list callback and load-more
 * hooks, the View accepts a DefaultAdapter through setAdapter, so the adapter is handed in from
 * outside the view.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.CardInfo;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface CardListContract {
    interface View extends IView {
        void renderCardListResult(ArrayList<CardInfo> cardList);
        void startLoadMore();
        void endLoadMore();
        void setAdapter(DefaultAdapter adapter);
    }
    interface Model extends IModel {
        Observable<ArrayList<CardInfo>> getCardList(String token, int type,int pageIndex, int pageSize);
    }
}
