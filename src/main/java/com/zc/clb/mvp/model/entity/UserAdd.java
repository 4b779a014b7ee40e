/*
 * Holds a numeric id, an appmemberid string and a message.
 */
package com.zc.clb.mvp.model.entity;

public class UserAdd {
    public int id;
    public String appmemberid;
    public String message;
}
