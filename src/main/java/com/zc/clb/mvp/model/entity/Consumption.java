/*
 * Holds a total string and a list of Order entries behind a getter and setter for each.
 */
package com.zc.clb.mvp.model.entity;

import java.util.ArrayList;

public class Consumption {
    @Override
    public String toString() {
        return "BuyProduct{" +
                "total='" + total + '\'' +
                ", lists=" + lists +
                '}';
    }

    private String total;
    private ArrayList<Order> lists;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public ArrayList<Order> getLists() {
        return lists;
    }

    /**
     * Keeps the caller's list without copying it.
     */
    public void setLists(ArrayList<Order> lists) {
        this.lists = lists;
    }
}
