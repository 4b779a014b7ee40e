/*
 * Holds a summed balance and two income totals with a list of payment entries of the nested Order
 * type. toString prints the totals and the list through each entry's toString.
 */
package com.zc.clb.mvp.model.entity;

import java.util.ArrayList;

public class FosterOrder {
    public String sumbalance;
    public String moneyIncome;
    public String depositIncome;
    /**
     * Within FosterOrder the simple name Order resolves to the nested class below, not to the
     * Order entity in this package.
     */
    public ArrayList<Order> lists;

    @Override
    public String toString() {
        return "FosterOrder{" +
                "sumbalance='" + sumbalance + '\'' +
                ", moneyIncome='" + moneyIncome + '\'' +
                ", depositIncome='" + depositIncome + '\'' +
                ", lists=" + lists +
                '}';
    }

    /**
     * Static nested class, so it can be created without a FosterOrder instance; code outside
     * refers to it as FosterOrder.Order.
     */
    public static class Order {

        public String id;
        public String fosterid;
        public String shopid;
        /**
         * amount and order_amount are separate strings; types decides whether an amount is a
         * payment or a refund.
         */
        public String amount;
        public String types;   // 0交款  1退款
        public String isend;   //1已完结
        public String status;  // 0待付款 1已付款
        public String payment; // 线下 微信
        public String inputtime;
        public String truename;
        public String phone;
        public String ordernum;
        public String petname;
        public String order_amount;

        /**
         * Prints every field quoted.
         */
        @Override
        public String toString() {
            return "Order{" +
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
}
