/*
 * Describes the mall page, whose Model loads activities, product lists, home banners and cart info
 * and adds products to the cart, all as RxJava Observables keyed by a token. Its View extends the
 * BaseView declared here, whose loading and load-more calls take an int who, so several lists on
 * one page can each show their own indicators.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.AddCartBean;
import com.zc.clb.mvp.model.entity.Banner;
import com.zc.clb.mvp.model.entity.CartInfo;
import com.zc.clb.mvp.model.entity.MallProduct;
import com.zc.clb.mvp.model.entity.SCActivity;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 商城
 */
public interface Mall2Contract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseView {
        /**
         * 渲染为一个活动
         */
        void renderProductListResult(SCActivity pageInfo);

        /**
         * 渲染为一个商品列表
         */
        void renderProductListResult(ArrayList<MallProduct> list,int who);

        void getCartInfoResult(CartInfo pageInfo);

        void addProductResult(AddCartBean info);

        void renderBannerListResult(ArrayList<Banner>data);
    }

    //Model 层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<SCActivity> getMallActivityList(String token, String key, int pageIndex, int pageSize);
        /**
         * Shares its key, page index and page size arguments with getMallActivityList but yields
         * plain products, matching the View overload that also takes who.
         */
        Observable<ArrayList<MallProduct>> getProductList(String token, String key, int pageIndex, int pageSize);

        Observable<CartInfo> getCartInfo(String token);

        Observable<AddCartBean> addProduct(String token,int productId,int storeId,int quantity);


        Observable<ArrayList<Banner>> getHomePageBanner(String token,String key);
    }

    interface BaseView extends IView{
        void hideLoading(int who);

        void showLoading(int who);

        void startLoadMore(int who);

        void endLoadMore(int who);
    }
}
