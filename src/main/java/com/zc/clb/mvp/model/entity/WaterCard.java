/*
 * Serializable card transaction record: money and count amounts with given extras, pay type,
 * manager, consumption figures, card and holder details, all strings.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;

@SuppressWarnings("unused")
public class WaterCard implements Serializable {
    public String id;
    public String cardid;
    public String money;
    public String givemoney;
    /**
     * Counts and amounts are strings, so summing them across records means parsing each one and
     * handling null or malformed text.
     */
    public String counts;
    public String givecount;
    public String payforcount;
    public String ptype;
    public String managerid;
    public String amount;
    public String con_money;
    public String con_count;
    public String inputtime;
    public String isnew;
    public String cardtype;
    public String truename;
    public String cardnumber;
    public String petname;
    public String manager;


    /**
     * Prints under the label CardWater and lists fifteen of the nineteen fields; amount,
     * con_money, con_count and petname are not printed, so they do not appear in any log built
     * from this string.
     */
    @Override
    public String toString() {
        return "CardWater{" +
                "id='" + id + '\'' +
                ", cardid='" + cardid + '\'' +
                ", money='" + money + '\'' +
                ", givemoney='" + givemoney + '\'' +
                ", counts='" + counts + '\'' +
                ", givecount='" + givecount + '\'' +
                ", payforcount='" + payforcount + '\'' +
                ", ptype='" + ptype + '\'' +
                ", managerid='" + managerid + '\'' +
                ", inputtime='" + inputtime + '\'' +
                ", isnew='" + isnew + '\'' +
                ", cardtype='" + cardtype + '\'' +
                ", truename='" + truename + '\'' +
                ", cardnumber='" + cardnumber + '\'' +
                ", manager='" + manager + '\'' +
                '}';
    }

}
