package com.zc.clb.mvp.model.entity;

import java.io.Serializable;

/**
 * 收货地址 (Mall/addressres). Passed between the address screens as a Serializable extra.
 * id is text holding a number; is_default is "1" for the default address.
 */
public class Address implements Serializable {

    private String id;
    private String truename;
    private String phone;
    private String address;
    private String is_default;

    public String getId() {
        return id;
    }

    public String getTruename() {
        return truename;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getIs_default() {
        return is_default;
    }

    @Override
    public String toString() {
        return "Address{" +
                "id='" + id + '\'' +
                ", truename='" + truename + '\'' +
                ", phone='" + phone + '\'' +
                ", address='" + address + '\'' +
                ", is_default='" + is_default + '\'' +
                '}';
    }
}
