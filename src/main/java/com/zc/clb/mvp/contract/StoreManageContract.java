/*
 * Declares the contract for the store management screen. The Model pages stores by keyword,
 * deletes a store, and switches to a store. The list, delete result and switched Store go to their
 * matching View callbacks.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.entity.Store;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * ================================================
 * 门店管理Contract契约类
 * <p>
 * ================================================
 */
public interface StoreManageContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void renderStoreListResult(ArrayList<Store> result);

        void deleteStoreResult(boolean isSuccess, String msg);

        void changeShopResult(Store data);

        void startLoadMore();

        void endLoadMore();
    }

    //Module层暴露给Presenter的接口
    interface Model extends IModel {
        Observable<ArrayList<Store>> getStoreList(String keyword, int pageIndex, int pageSize);//门店列表

        /**
         * The BaseResponse must become the boolean and message that View.deleteStoreResult takes.
         */
        Observable<ReceiveData.BaseResponse> delShop(String id, int type);//删除门店

        /**
         * initPassword is an int; the emitted Store goes to View.changeShopResult.
         */
        Observable<Store> changeShop(String id, int initPassword);//切换门店
    }
}
