/*
 * Pairs a csn string with a list of Order entries.
 */
package com.zc.clb.mvp.model.entity;

import java.util.ArrayList;

public class CommissionList {
    public String csn;
    public ArrayList<Order> lists;
}
