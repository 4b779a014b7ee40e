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

    public void setId(String id) {
        this.id = id;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getOriprices() {
        return oriprices;
    }

    public void setOriprices(String oriprices) {
        this.oriprices = oriprices;
    }

    public String getPrices() {
        return prices;
    }

    public void setPrices(String prices) {
        this.prices = prices;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInputtime() {
        return inputtime;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    public String getIspay() {
        return ispay;
    }

    public void setIspay(String ispay) {
        this.ispay = ispay;
    }

    public String getAgentid() {
        return agentid;
    }

    public void setAgentid(String agentid) {
        this.agentid = agentid;
    }
}
