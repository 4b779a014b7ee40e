/*
 * Declares the home screen contract: index statistics, logout, the JinRiTongJi figures and a
 * Remind, each with its own View callback. The View also supplies an RxPermissions instance and is
 * told through onRequestPermissionSuccess when a permission is granted.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zc.clb.mvp.model.entity.IndexStat;
import com.zc.clb.mvp.model.entity.JinRiTongJi;
import com.zc.clb.mvp.model.entity.Remind;

import io.reactivex.Observable;

public interface HomeContract {
    interface View extends IView {
        /**
         * An RxPermissions instance is built from an Activity or Fragment, so the View provides
         * it.
         */
        RxPermissions getRxPermissions();
        void onRequestPermissionSuccess(String permission);
        void indexStatResult(IndexStat data);
        void logoutResult(Boolean success);
        void getTongJiResult(JinRiTongJi res);
        void renderRemind(Remind remind);

    }

    interface Model extends IModel {
        Observable<IndexStat> indexStat(String token);
        Observable<Boolean> logout(String token);
        Observable<JinRiTongJi> JinRiTongJi(String token);
        Observable<Remind> getRemind(String token);
    }
}
