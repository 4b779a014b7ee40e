/*
 * Defines the main screen's contract, where the Model fetches version info, index statistics and
 * JinRiTongJi for a store, each as an RxJava Observable, and the View renders them. Version
 * results reach the View through renderVersion, and onRequestPermissionSuccess also takes a
 * Version, tying the permission callback obtained through getRxPermissions to a fetched version.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zc.clb.mvp.model.entity.IndexStat;
import com.zc.clb.mvp.model.entity.JinRiTongJi;
import com.zc.clb.mvp.model.entity.Version;

import io.reactivex.Observable;

public interface MainContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void renderVersion(Version dps);
        void indexStatResult(IndexStat data);
        RxPermissions getRxPermissions();
        void onRequestPermissionSuccess(Version dps);
    }

    //Model 层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<Version> GetVersion(int versionCode,String tag,int code,String channel,String deviceId,String packageName);
        Observable<IndexStat> indexStat(String storeId);
        Observable<JinRiTongJi> JinRiTongJi(String storeId);
    }
}
