/*
 * Lists products page by page for a message tab and sends a no-inventory reminder request for a
 * product id. The Model returns products or a Boolean, and the View renders the page, brackets
 * load-more and receives the flag.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.Product;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * MessageItem3页面
 */
public interface MessageItem3Contract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void renderProductListResult(ArrayList<Product> data);

        void startLoadMore();
        void endLoadMore();
        void renderNoInventoryRemind(boolean success);
    }

    //Model 层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ArrayList<Product>> getProductList(String token, int pageIndex, int pageSize);
        Observable<Boolean> noInventoryRemind(String token, int productId);
    }
}
