/*
 * Declares the MVP contract for the overdraft screens. A Presenter calls the Model methods, each
 * returning an RxJava Observable, and hands what they emit to the matching View callback. The list
 * and repayment-detail queries are paged by a page index and a page size. requestOverdraft and
 * overDraftPay act on one user id and report through requestOverdraftResult and
 * overDraftPayResult.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.DaiLiShang;
import com.zc.clb.mvp.model.entity.HuanKuan;
import com.zc.clb.mvp.model.entity.OrderResult;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * ================================================
 * 欠款Contract契约类
 * <p>
 * ================================================
 */
public interface OverdraftContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface BaseView extends IView {

        /**
         * Each loading and paging callback receives a message string rather than no argument,
         * unlike the parameterless startLoadMore/endLoadMore of several other contracts.
         */
        void showLoading(String msg);

        void hideLoading(String msg);

        void startLoadMore(String msg);

        void endLoadMore(String msg);

    }

    //Module层暴露给Presenter的接口
    interface Model extends IModel {
        /**
         * Emits the same element type that View.renderJoinDetailListResult and
         * View.requestOverDraftListResult accept.
         */
        Observable<ArrayList<DaiLiShang>> getOverDraftList(String keyword, int pageIndex, int pageSize);//欠款列表

        Observable<ArrayList<DaiLiShang>> requestOverDraftList(String keyword);//当前代理商

        /**
         * The amount is an int here, while overDraftPay takes its amount as a String, so callers
         * must convert differently for the two calls.
         */
        Observable<Boolean> requestOverdraft(String userId, int money);//确定欠款

        /**
         * Its HuanKuan list goes to View.renderDecreaseListResult, the only callback that accepts
         * that type.
         */
        Observable<ArrayList<HuanKuan>> overDraftRepayMentList(String userId, int pageIndex, int pageSize);//欠款还款明细

        Observable<OrderResult> overDraftPay(String userId, String money);//还款

    }

    /**
     * The base comes from OutboundContract, so any change to that interface also changes what
     * every implementation of this View must provide.
     */
    interface View extends OutboundContract.BaseView {
        void renderJoinDetailListResult(ArrayList<DaiLiShang> result, String msg);

        void renderDecreaseListResult(ArrayList<HuanKuan> result, String msg);

        void requestOverDraftListResult(ArrayList<DaiLiShang> result);

        void requestOverdraftResult(boolean b);

        void overDraftPayResult(OrderResult result);

    }

}
