/*
 * Describes the logged-in user and their shop: the session token, identity, role, shop level and
 * the list of menu entries. The ten-argument constructor fills the identity fields, while the
 * no-argument one leaves every field null for later assignment. getToken is the only accessor;
 * other fields are read directly.
 */
package com.zc.clb.mvp.model.entity;

import java.util.ArrayList;

public class LoginUser {
    public LoginUser() {
    }

    /**
     * Sets ten fields; shop_status, menu, shopid and isOpenPetPay are left null and must be
     * assigned separately.
     */
    public LoginUser(String id, String token, String logo, String shopname, String role_id, String role_name, String truename, String phone, String password,String shop_level) {
        this.id = id;
        this.token = token;
        this.logo = logo;
        this.shopname = shopname;
        this.role_id = role_id;
        this.role_name = role_name;
        this.truename = truename;
        this.phone = phone;
        this.password = password;
        this.shop_level=shop_level;
    }
    public String token; //用户票据
    public String shop_status; //0-打样门店
    public String id;
    public String logo;
    public String shopname;
    public String role_id;
    public String role_name;
    public String shop_level;
    public ArrayList<MENU> menu;
    public String truename;
    public String phone;
    public String password;
    public String shopid;
    public String isOpenPetPay;

    public String getToken() {
        return token;
    }

    /**
     * MENU has no toString, so menu entries print in Object's default form inside LoginUser's
     * toString.
     */
    public static class MENU {
        public String id;
        public String title;
        public String is_enable; //是否显示 1
        public String Interface;
    }

    /**
     * Prints ten fields but leaves out shop_status, shop_level, shopid and isOpenPetPay.
     */
    @Override
    public String toString() {
        return "LoginUser{" +
                "id='" + id + '\'' +
                ", token='" + token + '\'' +
                ", logo='" + logo + '\'' +
                ", shopname='" + shopname + '\'' +
                ", role_id='" + role_id + '\'' +
                ", role_name='" + role_name + '\'' +
                ", menu=" + menu +
                ", truename='" + truename + '\'' +
                ", phone='" + phone + '\'' +
                ", password='" + password + '\'' +
                '}';
    }
}
