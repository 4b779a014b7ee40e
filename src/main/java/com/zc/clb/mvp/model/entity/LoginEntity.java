/*
 * Pairs a login error code with the returned LoginUser; both fields are public and can be
 * reassigned after construction.
 */
package com.zc.clb.mvp.model.entity;

public class LoginEntity {
    public LoginEntity(String errorCode, LoginUser loginUser) {
        this.errorCode = errorCode;
        this.loginUser = loginUser;
    }

    public String errorCode;
    public LoginUser loginUser;
}
