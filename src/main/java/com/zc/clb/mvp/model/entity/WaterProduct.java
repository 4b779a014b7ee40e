/*
 * Holds a sumbalance, a total and a list of Order entries.
 */
package com.zc.clb.mvp.model.entity;

import java.util.ArrayList;

public class WaterProduct {
    public String sumbalance;

    public String total;
    public ArrayList<Order> lists;

    /**
     * Prints total and lists under the label ProductRW; sumbalance is not included.
     */
    @Override
    public String toString() {
        return "ProductRW{" +
                "total='" + total + '\'' +
                ", lists=" + lists +
                '}';
    }
}
