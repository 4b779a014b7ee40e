/*
 * Declares the contract for the running-record statistics queries. View extends this file's
 * BaseView, so implementations need the four message-taking loading and paging callbacks. Each
 * Model query takes a date range and filters and emits one result object: CardRW, CFBRW or
 * WaterProduct. The Presenter hands that object to the View render method accepting the same type.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.CFBRW;
import com.zc.clb.mvp.model.entity.CardRW;
import com.zc.clb.mvp.model.entity.WaterProduct;

import io.reactivex.Observable;

/**
 * ================================================
 * 综合流水Contract契约类
 * <p>
 * ================================================
 */
public interface RunningWaterContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface BaseView extends IView {

        void showLoading(String msg);

        void hideLoading(String msg);

        void startLoadMore(String msg);

        void endLoadMore(String msg);

    }

    //Module层暴露给Presenter的接口
    interface Model extends IModel {

        /**
         * The two balance bounds are Strings, and paging comes as pageSize then pageNum.
         */
        Observable<CardRW> getCardRW(String startDate, String endDate, String balance1, String balance2, String type, String name, String phone, String num, int pageSize, int pageNum);//统计综合查询 用户流水 数据

        /**
         * The result goes to View.renderWaterCFBListResult, the only callback taking CFBRW.
         */
        Observable<CFBRW> getWaterCFB(String startDate, String endDate, String name, String num, String phone, int pageSize, int pageNum);//统计综合查询 存放宝流水 数据

        /**
         * Takes nine String filters, including memberId, before pageSize and pageNum.
         */
        Observable<WaterProduct> getProductRW(String startDate, String endDate, String billNo, String name, String phone, String status, String type, String memberId, int pageSize, int pageNum);//统计综合查询 商品 数据

    }

    interface View extends BaseView {
        void renderCardRWResult(CardRW result, String msg);

        void renderWaterCFBListResult(CFBRW result, String msg);

        void renderProductRWResult(WaterProduct result, String msg);

    }

}
