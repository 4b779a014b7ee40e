/*
 * Serves the stock-in and stock-out detail lists: the Model pages filtered decreases and join
 * details and undoes one of either by id. The View renders each list with a who tag and gets a
 * Boolean for each undo. Its BaseView, keyed by a String who, is also the base of
 * MyOrderContract.View.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.Product;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 入库详情,出库详情
 */
public interface OutboundContract {
    interface BaseView extends IView{
        //如果你不想两个接口里面方法重复定义,可以将指向性明显的内容写到继承类中

        /**
         *
         * @param who 用户表示请求失败时显示在哪个控件
         */
        void hideLoading(String who);

        /**
         *
         * @param who 用户表示请求失败时显示在哪个控件
         */
        void showLoading(String who);

        /**
         *
         * @param who 用户表示是对哪个控件执行上拉加载动作
         */
        void startLoadMore(String who);

        /**
         *
         * @param who 用户表示是对哪个控件结束上拉过加载动作
         */
        void endLoadMore(String who);
    }
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseView {
        /**
         * Receives who with the data, so one view can route results from both lists to the right
         * control.
         */
        void renderDecreaseListResult(ArrayList<Product> data,String who);

        void renderJoinDetailListResult(ArrayList<Product> data,String who);
        void renderUndoJoinDetailResult(boolean success);

        void renderUndoDecreaseResult(boolean data);


    }

    //Model 层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ArrayList<Product>> getDecreaseList(String token, String goodsName, String pharmBrandId, String agentId, String animalKindId,int pageIndex, int pageSize);
        Observable<ArrayList<Product>> getJoinDetailList(String token,String goodsName, String pharmBrandId, String agentId, String animalKindId,int pageIndex, int pageSize);
        Observable<Boolean> undoJoinDetail(String token,int id);
        Observable<Boolean> undoDecrease(String token,int id);
    }
}
