/*
 * Serializable shop record: ids, parent id, name, address, phone and input time, all as strings.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;

public class Shop implements Serializable {
    public String id;
    public String shopid;
    public String shopname;
    public String parentid;
    public String address;
    public String telephone;
    public String inputtime;
}
