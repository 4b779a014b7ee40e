/*
 * Cashier with an id and a name.
 */
package com.zc.clb.mvp.model.entity;

public class Cashier {
    public String id;
    public String truename;
}
