/*
 * Pairs a unit id with its name; it does not implement Serializable.
 */
package com.zc.clb.mvp.model.entity;

public class Unit {
    public String id;
    public String unitname;
}
