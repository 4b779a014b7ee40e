package com.zc.clb.uploadfile;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * 文件功能：定义上传文件接口。
 */

public interface UploadService {

    /*@Multipart代表是一个多文件和字符串的混合体
    @POST 代表提交的时候为post请求 "Login/index"为服务器接口地址
    */

    @Multipart
    @POST("Login/index")
    Observable<ResponseBody> uploadFileInfo(@Part("act") RequestBody file, @PartMap Map<String, RequestBody> treeMap);


}
