package com.zc.clb.mvp.model.entity;

import java.io.Serializable;

/**
 * 商城采购订单 (Mall orderlist), passed to the order detail screen as a Serializable extra.
 * oriprices is the total before promotions and prices what is paid; inputtime is in unix
 * seconds; status and ispay are text codes (see Constants.getOrderStatus / getOrderIsPay).
 * xiliactivity is the promotion text shown as is.
 */
public class MyOrder implements Serializable {

    private String id;
    private String ordernumber;
    private String shopname;
    private String oriprices;
    private String prices;
    private String truename;
    private String phone;
    private String status;
    private String inputtime;
    private String ispay;
    private String agentid;
    public String xiliactivity;

    public String getId() {
        return id;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public String getShopname() {
        return shopname;
    }

    public String getOriprices() {
        return oriprices;
    }

    public String getPrices() {
        return prices;
    }

    public String getTruename() {
        return truename;
    }

    public String getPhone() {
        return phone;
    }

    public String getStatus() {
        return status;
    }

    public String getInputtime() {
        return inputtime;
    }

    public String getIspay() {
        return ispay;
    }

    public String getAgentid() {
        return agentid;
    }
}
