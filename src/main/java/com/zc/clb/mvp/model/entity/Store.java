/*
 * Serializable store profile with contact details, logo, level, a pay flag, parent id, area,
 * address, coordinates, city and province names, all strings, plus a toString printing every
 * field.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;

public class Store implements Serializable {
    public String id;
    public String shopid;
    /**
     * Defaults to an empty string, so a store whose name is never set still yields text, not null.
     */
    public String shopname = "";
    public String telephone;
    public String logo;
    public String shop_level;
    public String isOpenPetPay;
    public String email;
    public String parentid;
    public String business_area;
    public String address;
    /**
     * Longitude and latitude are strings, so any map or distance use must parse them and cope with
     * null or malformed text.
     */
    public String longitude;
    public String latitude;
    public String cityid;
    public String city_name;
    public String provice_name;
    public String inputtime;

    /**
     * Lists all seventeen fields in declaration order; each value appears quoted, and null ones
     * appear as null.
     */
    @Override
    public String toString() {
        return "Store{" +
                "id='" + id + '\'' +
                ", shopid='" + shopid + '\'' +
                ", shopname='" + shopname + '\'' +
                ", telephone='" + telephone + '\'' +
                ", logo='" + logo + '\'' +
                ", shop_level='" + shop_level + '\'' +
                ", isOpenPetPay='" + isOpenPetPay + '\'' +
                ", email='" + email + '\'' +
                ", parentid='" + parentid + '\'' +
                ", business_area='" + business_area + '\'' +
                ", address='" + address + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", cityid='" + cityid + '\'' +
                ", city_name='" + city_name + '\'' +
                ", provice_name='" + provice_name + '\'' +
                ", inputtime='" + inputtime + '\'' +
                '}';
    }
}
