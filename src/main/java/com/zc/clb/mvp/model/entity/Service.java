/*
 * Serializable service item with type id, name, sell and member prices, barcode, status and type
 * name, all as strings.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;

public class Service implements Serializable {
    public String id;
    /**
     * Starts as an empty string rather than null, so an instance whose shopid is never set can be
     * concatenated or compared without a null check.
     */
    public String shopid = "";
    public String typeid;
    public String name;
    public String sell_price;
    public String member_price;
    public String barcode;
    public String nodaze;
    public String pym;
    public String inputtime;
    public String status;
    public String typename;

    /**
     * Prints all twelve fields in declaration order, each quoted; unset ones appear as null.
     */
    @Override
    public String toString() {
        return "Service{" +
                "id='" + id + '\'' +
                ", shopid='" + shopid + '\'' +
                ", typeid='" + typeid + '\'' +
                ", name='" + name + '\'' +
                ", sell_price='" + sell_price + '\'' +
                ", member_price='" + member_price + '\'' +
                ", barcode='" + barcode + '\'' +
                ", nodaze='" + nodaze + '\'' +
                ", pym='" + pym + '\'' +
                ", inputtime='" + inputtime + '\'' +
                ", status='" + status + '\'' +
                ", typename='" + typename + '\'' +
                '}';
    }
}
