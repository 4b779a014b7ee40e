package com.zc.clb.mvp.model.entity;

/**
 * The outcome of a call whose reply carries no data: whether it succeeded (Result "0") and the
 * server's Message.
 */
public class MyResponse {
    public boolean isSuccess;
    public String message;

    public MyResponse(boolean isSuccess, String message) {
        this.isSuccess = isSuccess;
        this.message = message;
    }
}
