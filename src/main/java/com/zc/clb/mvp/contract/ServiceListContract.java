/*
 * Declares the contract for the service list screen. The Model supplies service types by keyword
 * and paged services by name, code and type id, and deletes a service. The Presenter forwards each
 * result to the matching View callback.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.entity.Service;
import com.zc.clb.mvp.model.entity.ServiceType;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * ================================================
 * 服务Contract契约类
 * <p>
 * ================================================
 */
public interface ServiceListContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void renderServiceListResult(ArrayList<Service> result);

        void deleteServiceResult(boolean isSuccess, String msg);

        void ServiceTypeResult(ArrayList<ServiceType> data);

        void startLoadMore();

        void endLoadMore();
    }

    //Module层暴露给Presenter的接口
    interface Model extends IModel {

        Observable<ArrayList<ServiceType>> getServiceTypeList(String keyword);//服务分类列表

        /**
         * Paging is pageIndex then pageSize, after three String filters.
         */
        Observable<ArrayList<Service>> getServiceList(String name,String code,String typeId, int pageIndex, int pageSize);//服务列表

        /**
         * The BaseResponse must be reduced to the boolean and message that
         * View.deleteServiceResult takes.
         */
        Observable<ReceiveData.BaseResponse> deleteService(String id, int type);//删除服务

    }

}
