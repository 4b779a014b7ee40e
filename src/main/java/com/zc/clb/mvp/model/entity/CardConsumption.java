/*
 * Holds a total string and a list of card consumption entries, each an instance of the nested item
 * class. Both toString methods print every field, and the outer one prints the list through each
 * item's toString.
 */
package com.zc.clb.mvp.model.entity;

import java.util.ArrayList;

public class CardConsumption {

    /**
     * total is a separate string; nothing here keeps it equal to the size of lists.
     */
    public String total;
    public ArrayList<item> lists;

    @Override
    public String toString() {
        return "CardConsumption{" +
                "total='" + total + '\'' +
                ", lists=" + lists +
                '}';
    }

    /**
     * Static nested class, so it can be created without a CardConsumption instance.
     */
    public static class item {
        /**
         * Unlike the other fields, id is a primitive int, so it is 0 when never set instead of
         * null.
         */
        public int id;
        public String ordernum;
        public String cardid;
        public String cardtype;
        /**
         * con_money, con_count and amount are strings; any math on them needs parsing.
         */
        public String con_money;
        public String con_count;
        public String inputtime;
        public String amount;
        public String truename;
        public String cardnumber;
        public String petname;
        public String managerid;
        public String shopid;
        public String manager;

        /**
         * Prints id unquoted because it is an int, and every other field quoted.
         */
        @Override
        public String toString() {
            return "item{" +
                    "id=" + id +
                    ", ordernum='" + ordernum + '\'' +
                    ", cardid='" + cardid + '\'' +
                    ", cardtype='" + cardtype + '\'' +
                    ", con_money='" + con_money + '\'' +
                    ", con_count='" + con_count + '\'' +
                    ", inputtime='" + inputtime + '\'' +
                    ", amount='" + amount + '\'' +
                    ", truename='" + truename + '\'' +
                    ", cardnumber='" + cardnumber + '\'' +
                    ", petname='" + petname + '\'' +
                    ", managerid='" + managerid + '\'' +
                    ", shopid='" + shopid + '\'' +
                    ", manager='" + manager + '\'' +
                    '}';
        }
    }
}
