/*
 * Shop SMS settings: a contact number plus four on/off flags stored as strings.
 */
package com.zc.clb.mvp.model.entity;

public class SMSInfo {
    public String id;
    public String shopid;
    public String contactnum;
    /**
     * Each flag starts as "0", not null, so an instance whose flags are never assigned reports "0"
     * for all four.
     */
    public String iscashier = "0";
    public String iscard = "0";
    public String istopup = "0";
    public String isretreat = "0";
}
