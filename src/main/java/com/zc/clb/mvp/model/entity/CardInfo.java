/*
 * Serializable card record, plus two local flags that are not part of the card data.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;

public class CardInfo implements Serializable {

    public String id;
    public String userid;
    public String cardtype;
    public String balance;
    public String scount;
    public String allowpetid;
    public String validtime;
    public String shopid;
    public String inputtime;

    /**
     * check starts false and enable starts true. A deserializer that skips these keys keeps the
     * defaults, while one that sets them overwrites them.
     */
    public boolean check = false;
    public boolean enable = true;

    /**
     * Prints both flags unquoted along with the quoted card fields.
     */
    @Override
    public String toString() {
        return "CardInfo{" +
                "id='" + id + '\'' +
                ", userid='" + userid + '\'' +
                ", cardtype='" + cardtype + '\'' +
                ", balance='" + balance + '\'' +
                ", scount='" + scount + '\'' +
                ", allowpetid='" + allowpetid + '\'' +
                ", validtime='" + validtime + '\'' +
                ", shopid='" + shopid + '\'' +
                ", inputtime='" + inputtime + '\'' +
                ", check=" + check +
                ", enable=" + enable +
                '}';
    }
}
