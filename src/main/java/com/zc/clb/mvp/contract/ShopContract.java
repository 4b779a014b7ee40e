/*
 * Declares the contract for the store sales screen. The Model's getSalesList emits a SalesBean
 * list, which the Presenter hands to View.renderSalesListResult, and load-more state is signalled
 * without a message.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.SalesBean;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * ================================================
 * 门店销售Contract契约类
 * <p>
 * ================================================
 */
public interface ShopContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void renderSalesListResult(ArrayList<SalesBean> result);
        void startLoadMore();

        void endLoadMore();
    }

    //Module层暴露给Presenter的接口
    interface Model extends IModel {

        /**
         * time1 and time2 are Strings, and paging is pageNum before pageSize.
         */
        Observable<ArrayList<SalesBean>> getSalesList(String name,String account,String time1,String time2,int pageNum,int pageSize);//门店销售列表

    }

}
