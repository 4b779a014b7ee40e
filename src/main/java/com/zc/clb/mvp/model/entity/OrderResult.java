/*
 * Holds an order's type and payment id as strings; the empty constructor leaves both null for
 * later assignment.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;

public class OrderResult implements Serializable {
    public OrderResult() {
    }

    public OrderResult(String type, String payid) {
        this.type = type;
        this.payid = payid;
    }

    public String type;
    public String payid;
}
