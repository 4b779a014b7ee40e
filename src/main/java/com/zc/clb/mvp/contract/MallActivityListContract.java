/*
 * Defines the activity list screen: the Model pages through SCActivity items by token, key, page
 * index and page size, and the View renders each page. The View gets per-control loading and
 * load-more calls from the nested BaseView, identified by an int who.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.SCActivity;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 用户列表
 */
public interface MallActivityListContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseView {
        /**
         * Receives the page index alongside the data, so the view knows which page it is
         * rendering.
         */
        void renderUserListResult(ArrayList<SCActivity> data,int pageIndex);
    }

    interface BaseView extends IView{
        //如果你不想两个接口里面方法重复定义,可以将指向性明显的内容写到继承类中

        /**
         *
         * @param who 用户表示请求失败时显示在哪个控件
         */
        void hideLoading(int who);

        /**
         *
         * @param who 用户表示请求失败时显示在哪个控件
         */
        void showLoading(int who);

        /**
         *
         * @param who 用户表示是对哪个控件执行上拉加载动作
         */
        void startLoadMore(int who);

        /**
         *
         * @param who 用户表示是对哪个控件结束上拉过加载动作
         */
        void endLoadMore(int who);
    }

    //Model 层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ArrayList<SCActivity>> getSCActivityList(String token, String key, int pageIndex, int pageSize);
    }
}
