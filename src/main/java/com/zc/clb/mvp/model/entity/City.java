/*
 * Fields start as empty strings, so an object made by this constructor has no null values.
 */
package com.zc.clb.mvp.model.entity;

public class City {

    public String id = "";
    public String parentid = "";
    public String name = "";
    public String children = "";

}
