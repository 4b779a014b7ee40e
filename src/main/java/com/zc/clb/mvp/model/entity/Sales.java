/*
 * Serializable sale order with customer, card, original and order amounts, order number, flags and
 * note, plus a list of payments and a list of Product detail lines.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class Sales implements Serializable {
    public int id;
    public String shopid;
    public String truename;
    public String petname;
    public String phone;
    public String userid;
    public String cardnumber;
    public String original_amout;
    public String order_amout;
    public String ordernum;
    public String inputtime;
    public String isrefund;
    public String managerid;
    public String sendsms;
    public String note;
    public String print;
    public ArrayList<Payment> payment;
    public ArrayList<Product> detail;

    /**
     * Payment is an inner, non-static class, so each instance belongs to an enclosing Sales and is
     * created through one; serializing a Payment also writes that Sales.
     */
    public class Payment implements Serializable {
        public String ordernum;
        public String id;
        public String paymoney;
        public String paytype;
    }


}
