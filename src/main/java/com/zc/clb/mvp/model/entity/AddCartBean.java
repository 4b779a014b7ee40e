/*
 * Public-field holder for a cart item, with its prices, quantity and status all kept as strings.
 */
package com.zc.clb.mvp.model.entity;

public class AddCartBean {
    public String agentid;
    public String userid;
    public String thumb;
    public String productid;
    public String productname;
    public String propertyname;
    public String totalprice;
    public String numbers;
    public String price;
    public String status;
}
