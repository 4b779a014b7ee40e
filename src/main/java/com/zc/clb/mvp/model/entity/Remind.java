/*
 * Serializable bundle of count and money figures, all kept as strings, with a toString that prints
 * every field.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;

public class Remind implements Serializable {

    /**
     * Every figure is a String, so a caller must parse it before doing arithmetic and must handle
     * null or non-numeric text.
     */
    public String memberbirthdaycount;
    public String cardvalidcount;
    public String inventorycount;
    public String memberamountcount;
    public String memberlosscount;
    public String totalnumber;
    public String totalamount;
    public String membernumber;
    public String memberamount;
    public String money;
    public String petbirthdaycount;

    /**
     * The printout starts with the tag StatisticsNumber and lists petbirthdaycount second, right
     * after memberbirthdaycount, not in declaration order; any unset field shows as null.
     */
    @Override
    public String toString() {
        return "StatisticsNumber{" +
                "memberbirthdaycount='" + memberbirthdaycount + '\'' +
                ", petbirthdaycount='" + petbirthdaycount + '\'' +
                ", cardvalidcount='" + cardvalidcount + '\'' +
                ", inventorycount='" + inventorycount + '\'' +
                ", memberamountcount='" + memberamountcount + '\'' +
                ", memberlosscount='" + memberlosscount + '\'' +
                ", totalnumber='" + totalnumber + '\'' +
                ", totalamount='" + totalamount + '\'' +
                ", membernumber='" + membernumber + '\'' +
                ", memberamount='" + memberamount + '\'' +
                ", money='" + money + '\'' +
                '}';
    }
}
