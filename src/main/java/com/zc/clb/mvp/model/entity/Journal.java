/*
 * Models an account journal: a balance total plus a list of JournalItem entries, with every value
 * held as a string. JournalItem is a static nested class, so entries can be created without a
 * Journal instance. Journal's toString prints the balance and lets ArrayList render each entry
 * through JournalItem's toString, which gives a dump of every field.
 */
package com.zc.clb.mvp.model.entity;

import java.util.ArrayList;

public class Journal {
    public String sumbalance;
    public ArrayList<JournalItem> lists;

    /**
     * Each entry holds one record's ids, amounts, status codes and customer details as raw
     * strings; codes such as types, isend and status are not interpreted anywhere in this class.
     */
    public static class JournalItem {
        public String id;
        public String fosterid;
        public String shopid;
        public String amount;
        public String types;
        public String isend;
        public String status;
        public String payment;
        public String inputtime;
        public String truename;
        public String phone;
        public String ordernum;
        public String petname;
        public String order_amount;

        @Override
        public String toString() {
            return "JournalItem{" +
                    "id='" + id + '\'' +
                    ", fosterid='" + fosterid + '\'' +
                    ", shopid='" + shopid + '\'' +
                    ", amount='" + amount + '\'' +
                    ", types='" + types + '\'' +
                    ", isend='" + isend + '\'' +
                    ", status='" + status + '\'' +
                    ", payment='" + payment + '\'' +
                    ", inputtime='" + inputtime + '\'' +
                    ", truename='" + truename + '\'' +
                    ", phone='" + phone + '\'' +
                    ", ordernum='" + ordernum + '\'' +
                    ", petname='" + petname + '\'' +
                    ", order_amount='" + order_amount + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "Journal{" +
                "sumbalance='" + sumbalance + '\'' +
                ", lists=" + lists +
                '}';
    }
}
