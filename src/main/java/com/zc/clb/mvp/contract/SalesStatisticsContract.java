/*
 * Declares the contract for the sales statistics queries. View extends this file's BaseView, so it
 * needs the four message-taking loading and paging callbacks. Each paged Model query takes a date
 * range, String filters, pageSize and pageNum. The Presenter routes each emitted object to the
 * View render method taking the same type. Order details and the revoke result come through
 * single-object calls.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.Consume;
import com.zc.clb.mvp.model.entity.FosterConsume;
import com.zc.clb.mvp.model.entity.MyResponse;
import com.zc.clb.mvp.model.entity.NameValue;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.model.entity.ProductService;
import com.zc.clb.mvp.model.entity.ProductServiceS;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * ================================================
 * 销售综合查询Contract契约类
 * <p>
 * ================================================
 */
public interface SalesStatisticsContract {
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
         * Emits a Consume, which goes to View.renderUserListResult, the only callback accepting
         * that type.
         */
        Observable<Consume> getConsumeList(String startDate, String endDate, String orderBy, String type, String userId, String phone, String name, String idCard, int pageSize, int pageNum);//用户 存放宝 统计综合查询 消费统计 数据

        /**
         * billType is a separate String from type; the result feeds
         * View.renderFosterConsumeListResult.
         */
        Observable<FosterConsume> getFosterConsumeList(String startDate, String endDate, String orderNo, String type, String account, String name, String phone, String billType, int pageSize, int pageNum);//统计综合查询 存放宝消费 数据

        /**
         * margin and cardType are Strings, and the result goes to
         * View.renderProductServiceListResult.
         */
        Observable<ProductService> getProductServiceList(String startDate, String endDate, String merName, String payNo, String remark, String margin, String cardType, String orderProperty, int pageSize, int pageNum);//统计综合查询 商品服务 数据

        /**
         * The maxNumber and minNumber bounds are Strings, so numeric ranges reach the Model as
         * text.
         */
        Observable<ArrayList<NameValue>> getNameValueList(String startDate, String endDate, String orderBy, String type, String maxNumber, String minNumber, String name, String idCard, int pageSize, int pageNum);//统计综合查询 代理商消费 数据

        /**
         * Emits a list of ProductServiceS, which View.renderProductServiceSListResult accepts.
         */
        Observable<ArrayList<ProductServiceS>> getProductServiceSList(String startDate, String endDate, String orderByType, String payMode, String orderBy, String tuiMoney, String isMargin, String orderProperty, int pageSize, int pageNum);//统计综合查询 商品服务 小计 数据

        /**
         * Unlike the queries above, the type argument is an int; the Product goes to
         * View.renderOrderInfoResult.
         */
        Observable<Product> getOrderInfo(String orderNo, int orderType);//统计综合查询 商品服务 订单详情 数据

        /**
         * Takes the order number and an int flag; the MyResponse goes to
         * View.renderRevokeFosterOrderResult.
         */
        Observable<MyResponse> revokeFosterOrder(String orderNo, int flag);//统计综合查询 消费统计 存放宝 撤销

        /**
         * Takes a month, an end date and an audit string and emits a MyResponse.
         */
        Observable<MyResponse> getStatistics(String month, String endDate, String audit);//统计综合查询 消费统计 获取签到和线下返现
    }

    interface View extends BaseView {
        void renderUserListResult(Consume result, String msg);

        void renderFosterConsumeListResult(FosterConsume result, String msg);

        void renderNameValueListResult(ArrayList<NameValue> result, String msg);

        void renderProductServiceListResult(ProductService result, String msg);

        void renderProductServiceSListResult(ArrayList<ProductServiceS> result, String msg);

        void renderOrderInfoResult(Product data);

        void renderRevokeFosterOrderResult(MyResponse data);

    }

}
