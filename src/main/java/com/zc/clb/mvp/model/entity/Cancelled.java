/*
 * Serializable record of a cancellation, with its number, person, amount, note, time and shop.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;

public class Cancelled implements Serializable {
    public String id;
    public String cancell_num;
    public String truename;
    public String phone;
    /**
     * consumeid holds the id of a related consumption record as a string; nothing here checks it.
     */
    public String consumeid;
    /**
     * The amount is a string, so sums need parsing and checks for null.
     */
    public String cancell_amount;
    public String cancell_note;
    public String inputtime;
    public String shopid;

    /**
     * Prints every field quoted.
     */
    @Override
    public String toString() {
        return "Cancelled{" +
                "id='" + id + '\'' +
                ", cancell_num='" + cancell_num + '\'' +
                ", truename='" + truename + '\'' +
                ", phone='" + phone + '\'' +
                ", consumeid='" + consumeid + '\'' +
                ", cancell_amount='" + cancell_amount + '\'' +
                ", cancell_note='" + cancell_note + '\'' +
                ", inputtime='" + inputtime + '\'' +
                ", shopid='" + shopid + '\'' +
                '}';
    }
}
