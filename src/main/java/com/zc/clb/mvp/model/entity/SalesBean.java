/*
 * Serializable per-staff sales summary: staff identity and group, shop, and sell amounts, com and
 * csn figures each split into all, product and service, all as strings.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;

public class SalesBean implements Serializable {
    public String id;
    public String groupid;
    public String truename;
    public String phone;
    public String shopid;
    public String groupname;
    /**
     * The all, pro and ser figures are separate strings; nothing in this class keeps the all value
     * equal to pro plus ser.
     */
    public String all_sell_amount;
    public String pro_sell_amount;
    public String ser_sell_amount;
    public String pro_com;
    public String ser_com;
    public String shopname;
    public String all_csn;
    public String pro_csn;
    public String ser_csn;

    /**
     * Prints every field, but places the com figures before the sell amounts and the csn figures
     * after them, so the output order differs from declaration order; unset fields appear as null.
     */
    @Override
    public String toString() {
        return "SalesBean{" +
                "id='" + id + '\'' +
                ", groupid='" + groupid + '\'' +
                ", truename='" + truename + '\'' +
                ", phone='" + phone + '\'' +
                ", shopid='" + shopid + '\'' +
                ", groupname='" + groupname + '\'' +
                ", pro_com='" + pro_com + '\'' +
                ", ser_com='" + ser_com + '\'' +
                ", all_sell_amount='" + all_sell_amount + '\'' +
                ", pro_sell_amount='" + pro_sell_amount + '\'' +
                ", ser_sell_amount='" + ser_sell_amount + '\'' +
                ", pro_csn='" + pro_csn + '\'' +
                ", ser_csn='" + ser_csn + '\'' +
                ", all_csn='" + all_csn + '\'' +
                ", shopname='" + shopname + '\'' +
                '}';
    }
}
