/*
 * Constants shared by requests: a base domain and a success result code.
 */
package com.zc.clb.mvp.model.api;

/**
 * 存放请求所需的常量
 */
public interface Api {

    String APP_DOMAIN = "http://mobile.example";

    String RequestSuccess = "0";

}
