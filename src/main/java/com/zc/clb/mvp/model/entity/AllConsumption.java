/*
 * Holds one consumption record: an order number, the buyer's name and phone, an original and an
 * order amount, an entry time, and a list of Order details. Every field is private and reached
 * through a plain getter and setter pair, and toString prints them all.
 */
package com.zc.clb.mvp.model.entity;

import java.util.ArrayList;

public class AllConsumption {

    private String id;
    private String ordernum;
    private String truename;
    private String phone;
    /**
     * Both amounts are strings, so any arithmetic must first parse them and handle null or
     * non-numeric text.
     */
    private String original_amout;
    private String order_amout;
    private String inputtime;
    /**
     * Stored by reference. getDetail returns this same list, so changes made through it change
     * this object.
     */
    private ArrayList<Order> detail;

    /**
     * Prints detail through ArrayList.toString, which calls toString on each Order, or prints null
     * when no list is set.
     */
    @Override
    public String toString() {
        return "AllConsumption{" +
                "id='" + id + '\'' +
                ", ordernum='" + ordernum + '\'' +
                ", truename='" + truename + '\'' +
                ", phone='" + phone + '\'' +
                ", original_amout='" + original_amout + '\'' +
                ", order_amout='" + order_amout + '\'' +
                ", inputtime='" + inputtime + '\'' +
                ", detail=" + detail +
                '}';
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOriginal_amout() {
        return original_amout;
    }

    public void setOriginal_amout(String original_amout) {
        this.original_amout = original_amout;
    }

    public String getOrder_amout() {
        return order_amout;
    }

    public void setOrder_amout(String order_amout) {
        this.order_amout = order_amout;
    }

    public String getInputtime() {
        return inputtime;
    }

    public void setInputtime(String inputtime) {
        this.inputtime = inputtime;
    }

    public ArrayList<Order> getDetail() {
        return detail;
    }

    /**
     * Keeps the caller's list without copying it.
     */
    public void setDetail(ArrayList<Order> detail) {
        this.detail = detail;
    }
}
