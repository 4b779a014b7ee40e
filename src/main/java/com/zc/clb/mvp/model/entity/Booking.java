/*
 * Serializable public-field record of a booking, so Java serialization can write it whole.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;

public class Booking implements Serializable {

    /**
     * The file defines no codes for the status-like fields below; they are kept as raw strings.
     */
    public String id;
    public String way;          //服务类型： 1 洗澡 2美容
    public String shopid;
    public String userid;
    public String bespeakdate;  //预约时间
    public String bespeaktime;
    public String petname;
    public String type;
    public String priceid;
    public String payment;
    public String inputtime;
    public String finishtime;
    public String status;
    public String ispay;
    public String mark;
    public String state;
    public String is_send;
    public String order_sn;
    public String reason;
    public String content;
    public String totalprice;
    public String goodnum;
    /**
     * time1 and time2 are extra time strings that nothing in this file sets or reads.
     */
    public String time1;
    public String time2;
    public String name;
    public String phone;
    public String title;
    public String service_id;

}
