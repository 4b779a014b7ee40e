/*
 * Declares the contract for the purchase statistics queries. View extends this file's own
 * BaseView, so implementations must supply the four message-taking loading and paging callbacks.
 * Each Model query takes a date range and filters and emits a JHTJList or a NameValue list, which
 * the Presenter routes to one of three View render methods.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.JHTJList;
import com.zc.clb.mvp.model.entity.NameValue;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * ================================================
 * 统计综合查询Contract契约类
 * <p>
 * ================================================
 */
public interface PurchaseContract {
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
         * Paging parameters come as pageSize then pageNum, the reverse of the index-then-size
         * order used in contracts such as OverdraftContract, so arguments must not be swapped.
         */
        Observable<JHTJList> getJHTJList(String startDate, String endDate, String type, String name, String account, String phone, int pageSize, int pageNum);//统计综合查询 进货统计任务单 数据数据

        Observable<ArrayList<NameValue>> getGYSJHList(String startDate, String endDate, String num, String name, String idCard, String bankNo, int pageSize, int pageNum);//统计综合查询 供应商进货排行 数据

        /**
         * Emits the same ArrayList<NameValue> type as getGYSJHList, so the View keeps two separate
         * render callbacks to tell the two results apart.
         */
        Observable<ArrayList<NameValue>> getCPJHFX(String startDate, String endDate, String type, String code, String name, int pageSize, int pageNum);//统计综合查询 产品进货分析 数据

    }

    interface View extends BaseView {
        void renderNameValueResult(ArrayList<NameValue> result, String msg);//统计综合查询 供应商进货排行 数据

        void renderCPJHFXNameValueResult(ArrayList<NameValue> result, String msg);//统计综合查询 产品进货分析 数据

        void renderJHTJRWResult(JHTJList result, String msg);//统计综合查询 方法 进货统计任务单 数据

    }

}
