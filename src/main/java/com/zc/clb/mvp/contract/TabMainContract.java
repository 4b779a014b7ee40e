package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * ================================================
 * 首页Contract契约类
 * <p>
 * ================================================
 */
public interface TabMainContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

    }

    //Module层暴露给Presenter的接口
    interface Model extends IModel {

    }

}
