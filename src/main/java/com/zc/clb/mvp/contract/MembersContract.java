/*
 * Defines the member list and member records screen. The Model lists users with search, level,
 * date range, sort and store filters, edits users, lists levels and fetches records from a
 * caller-given url as a plain Object. The View overloads getUserRecordResult for Order,
 * Consumption, Analysis, AllConsumption and Proportion, so the caller has to pick the overload by
 * the record's actual type.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zc.clb.mvp.model.entity.AllConsumption;
import com.zc.clb.mvp.model.entity.Analysis;
import com.zc.clb.mvp.model.entity.Consumption;
import com.zc.clb.mvp.model.entity.Order;
import com.zc.clb.mvp.model.entity.Proportion;
import com.zc.clb.mvp.model.entity.UserInfo;
import com.zc.clb.mvp.model.entity.UserLevel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户列表
 */
public interface MembersContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseView {
        void renderUserListResult(List<UserInfo> data,String msg);

        void getUserRecordResult(Order data,String msg);
        void getUserLevelResult(ArrayList<UserLevel> data);
        void getUserRecordResult(Consumption data,String msg);
        void getUserRecordResult(Analysis data);
        void getUserRecordResult(AllConsumption data);

        void getUserRecordResult(Proportion data);
    }

    /**
     * Keys loading and load-more calls by a String who and also exposes RxPermissions, with a
     * success callback that takes a message.
     */
    interface BaseView extends IView{
        RxPermissions getRxPermissions();
        void onRequestPermissionSuccess(String msg);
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

    //Model 层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        /**
         * Puts pageSize before pageIndex, the reverse of most list calls in these contracts.
         */
        Observable<ArrayList<UserInfo>> getUserList(String token, String searchName, String searchMobile, String levelId, String startTime, String endTime, String sortField, String sortType, String storeId, int pageSize, int pageIndex);
        Observable<Boolean> editUser(String token, String userId, String userName, String mobile, String email, String address, String idCard, String birthday, String summary, String levelId);


        /**
         * Returns Observable<Object>, so the result has to be checked and cast to one of the
         * record types before it can reach a getUserRecordResult overload.
         */
        Observable<Object> getUserRecord(String url, String userId, String startDate, String endDate, String type, String storeId);

        Observable<ArrayList<UserLevel>> getUserLevel(String token);
    }
}
