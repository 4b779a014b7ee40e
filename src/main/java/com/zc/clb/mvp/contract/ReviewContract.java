/*
 * Declares the contract for submitting a review application with an uploaded image. The Model
 * submits the form, loads province and city lists, and uploads files as multipart RequestBody
 * parts. The View receives the lists, the submit result and the upload progress or outcome, and
 * exposes RxPermissions for permission requests.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zc.clb.mvp.model.entity.City;
import com.zc.clb.mvp.model.entity.ImageBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * ================================================
 * 审核Contract契约类
 * <p>
 * ================================================
 */
public interface ReviewContract {
    interface Model extends IModel {
        /**
         * Every field, including age and the image, is passed as a String.
         */
        Observable<Boolean> submitVerify(String type,String billNo,String name,String code,String sex,String age,String phone,String address,String image);//申请审核

        Observable<ArrayList<City>> getProvinceList(String id);//省

        /**
         * Takes both an id and a parent id; the result goes to View.rendCityList.
         */
        Observable<ArrayList<City>> getCityList(String id,String pid);//市 县

        /**
         * Returns an RxJava 1 rx.Observable, unlike the io.reactivex Observables elsewhere, so
         * callers must subscribe to it with the RxJava 1 API.
         */
        rx.Observable<ResponseBody> uploadFile(Map<String, RequestBody> requestBodyMap);

    }

    interface View extends IView {
        void renderAddResult(Boolean data);

        void rendProvinceList(ArrayList<City> data);

        void rendCityList(ArrayList<City> data);

        void startLoadMore();

        void endLoadMore();

        RxPermissions getRxPermissions();

        void onRequestPermissionSuccess(String msg);

        void onRequestMediaPermissionSuccess(String msg);

        /**
         * Upload outcomes arrive through three callbacks: an ImageBean on success, a message on
         * failure, and an int for progress.
         */
        void uploadSuccess(ImageBean imageBean);

        void uploadFail(String msg);

        void uploadProgress(int progress);
    }

}
