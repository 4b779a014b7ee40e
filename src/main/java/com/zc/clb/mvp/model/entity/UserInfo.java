/*
 * Serializable member profile with contact, card, balance, point and consume figures, top-up
 * totals, lists of CardInfo and PetInfo, and an isExpand flag.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class UserInfo implements Serializable {
    public int id;
    public String shopid;
    public String userid;
    public String groupid;
    public String groupname;
    public String truename;
    public String sex;
    public String phone;
    public String cardnumber;
    public String validtime;
    public String birthday;
    public String address;
    public String balance;
    public String point;
    public String remind;
    public String note;
    public String inputtime;
    public String allpoint;
    /**
     * Topupinfo is static nested, so it can be built on its own; it is Serializable too, so
     * serializing a UserInfo also writes it.
     */
    public Topupinfo topupinfo;
    public String consumenumber;
    public String consumeamount;
    public String consumetime;
    public ArrayList<CardInfo> cardlists;
    public ArrayList<PetInfo> petlists;
    /**
     * A primitive boolean, so it defaults to false; being an ordinary field, Java serialization
     * writes it along with the rest.
     */
    public boolean isExpand;
    public String pets;

    public static class Topupinfo implements Serializable {
        public String givesums;
        public String sums;
        public String sumsforcount;
    }
}
