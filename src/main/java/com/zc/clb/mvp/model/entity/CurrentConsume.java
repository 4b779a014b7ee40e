/*
 * Serializable record of one consumption entry, with its order, product, buyer, prices, quantity,
 * ratio, payment, status, seller and time all kept as strings. toString prints every field.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;

public class CurrentConsume implements Serializable {

    public String id;
    public String ordernum;
    public String name;
    public String shopid;
    public String userid;
    public String pid;
    public String truename;
    public String phone;
    public String p_price;
    /**
     * p_price and prices are separate strings; nothing here keeps prices equal to p_price times
     * numbers.
     */
    public String prices;
    public String numbers;
    /**
     * ratio and avg are strings, so any percentage or average math must parse them first.
     */
    public String ratio;
    public String payment;
    /**
     * status and type are raw strings, and this file defines no codes for them.
     */
    public String status;
    public String type;
    public String managerid;
    public String amount;
    public String ftrid;
    public String avg;
    public String sellername;
    public String inputtime;

    /**
     * Prints all 21 fields quoted, so null values appear as 'null'.
     */
    @Override
    public String toString() {
        return "CurrentConsume{" +
                "id='" + id + '\'' +
                ", ordernum='" + ordernum + '\'' +
                ", name='" + name + '\'' +
                ", shopid='" + shopid + '\'' +
                ", userid='" + userid + '\'' +
                ", pid='" + pid + '\'' +
                ", truename='" + truename + '\'' +
                ", phone='" + phone + '\'' +
                ", p_price='" + p_price + '\'' +
                ", prices='" + prices + '\'' +
                ", numbers='" + numbers + '\'' +
                ", ratio='" + ratio + '\'' +
                ", payment='" + payment + '\'' +
                ", status='" + status + '\'' +
                ", type='" + type + '\'' +
                ", managerid='" + managerid + '\'' +
                ", amount='" + amount + '\'' +
                ", ftrid='" + ftrid + '\'' +
                ", avg='" + avg + '\'' +
                ", sellername='" + sellername + '\'' +
                ", inputtime='" + inputtime + '\'' +
                '}';
    }
}
