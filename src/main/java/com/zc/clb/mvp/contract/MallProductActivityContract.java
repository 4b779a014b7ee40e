/*
 * Defines the screen for a promotion's products and for filtered product browsing. The Model
 * fetches products by name, brand, agent, animal kind, category, sort and page, or by activity id,
 * along with cart info, filter lists for brands, pet types and agents, and the product type tree.
 * It can also add to the cart or delete a product. Each Model Observable has a matching View
 * callback, such as getBrandList feeding BrandListResult.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.entity.Agent;
import com.zc.clb.mvp.model.entity.Brand;
import com.zc.clb.mvp.model.entity.CartInfo;
import com.zc.clb.mvp.model.entity.MallProduct;
import com.zc.clb.mvp.model.entity.PetType;
import com.zc.clb.mvp.model.entity.ProductType;
import com.zc.clb.mvp.model.entity.SCActivity;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 商品促销活动的查看明细
 */
public interface MallProductActivityContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void renderProductListResult(ArrayList<MallProduct>pageInfo);
        void renderActivityProductResult(SCActivity info);
        void getCartInfoResult(CartInfo info);

        void startLoadMore();
        void endLoadMore();

        void renderAddToCartResult(MallProduct product);

        void BrandListResult(ArrayList<Brand>pageInfo);

        void PetTypeListResult(ArrayList<PetType>pageInfo);

        void AgentListResult(ArrayList<Agent>pageInfo);

        void productTreeResult(ArrayList<ProductType>pageInfo);

        void deleteProductResult(boolean success ,String msg);
    }

    //Model 层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Passes every filter value as a string, while paging uses an int page index and page
         * size.
         */
        Observable<ArrayList<MallProduct>> getProductList(String token, String goodsName, String pharmBrandId, String agentId, String animalKindId, String entityCategoryId, String sort, int pageIndex, int pageSize);
        Observable<SCActivity> getActivityProduct(String token,int activityId,String order,int pageIndex, int pageSize);
        Observable<CartInfo> getCartInfo(String token);

        /**
         * Emits a MallProduct rather than cart totals, and that product is what
         * renderAddToCartResult receives.
         */
        Observable<MallProduct> addToCart(String token,int id,int qty,int storeId);

        Observable<ArrayList<Brand>> getBrandList(String token, int typeId, int page, int count);
        Observable<ArrayList<PetType>> getPetTypeList(String token, int page, int count);
        Observable<ArrayList<Agent>> getAgentList(String token,int page, int count);

        /**
         * Lists the product types under the given parent id.
         */
        Observable<ArrayList<ProductType>> getProductTree(String token, int parentId);

        /**
         * Yields a BaseResponse, which the View sees as a success flag and message through
         * deleteProductResult.
         */
        Observable<ReceiveData.BaseResponse> deleteProduct(String token, int productId);
    }
}
