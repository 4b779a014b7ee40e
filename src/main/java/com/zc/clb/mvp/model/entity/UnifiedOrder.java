/*
 * Wraps a single orderres string; its toString prints that value under the label alipay.
 */
package com.zc.clb.mvp.model.entity;

public class UnifiedOrder {
    public String orderres;

    @Override
    public String toString() {
        return "UnifiedOrder{" +
                "alipay='" + orderres + '\'' +
                '}';
    }
}
