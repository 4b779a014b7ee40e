/*
 * Declares the contract for the daily statistics screen. The Model method takes an account id and
 * emits a JinRiTongJi, which the Presenter passes to View.getTongJiResult.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.JinRiTongJi;

import io.reactivex.Observable;

/**
 * ================================================
 * 今日统计Contract契约类
 * <p>
 * ================================================
 */
public interface TodayContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getTongJiResult(JinRiTongJi data);

    }

    //Module层暴露给Presenter的接口
    interface Model extends IModel {

        /**
         * The method has the same name as the entity type it emits.
         */
        Observable<JinRiTongJi> JinRiTongJi(String accountId);

    }

}
