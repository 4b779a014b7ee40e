/*
 * Serializable record of a payment entry with its type, prices, trade numbers, status flags,
 * address, agent and shop, plus a local isCheck flag.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;

public class HuanKuan implements Serializable {

    public String id;
    public String paytype;
    /**
     * prices and oriprices are separate strings, so comparing them needs parsing first.
     */
    public String prices;
    public String out_trade_no;
    public String transaction_id;
    public String inputtime;
    public String ispay;
    public String status;
    public String userid;
    public String xilienum;
    public String shopid;
    public String xiliactivity;
    public String ordernumber;
    public String city;
    public String address;
    public String phone;
    public String truename;
    public String agentid;
    public String note;
    public String receivetime;
    public String isoverdraft;
    public String shopname;
    public String agentsealmanid;
    public String oriprices;
    public String  agentname;

    /**
     * Local flag that is not part of the payment data and starts false.
     */
    public boolean isCheck= false;



}
