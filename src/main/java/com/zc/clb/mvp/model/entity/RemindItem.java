/*
 * Plain record of one reminder: the person and pet it concerns, phone, remind and booking times,
 * type, SMS flags and creator, all strings. It does not implement Serializable, so Java
 * serialization of an object graph containing one fails.
 */
package com.zc.clb.mvp.model.entity;

public class RemindItem {
    public String id;
    public String shopid;
    public String remindman;
    public String petname;
    public String phone;
    public String remindtime;
    public String bespeaktime;
    public String typeid;
    public String sendsms;
    public String issend;
    public String remindbf;
    public String userid;
    public String inputtime;
    public String name;

    /**
     * Prints all fourteen fields in declaration order, each quoted; unset ones appear as null.
     */
    @Override
    public String toString() {
        return "RemindItem{" +
                "id='" + id + '\'' +
                ", shopid='" + shopid + '\'' +
                ", remindman='" + remindman + '\'' +
                ", petname='" + petname + '\'' +
                ", phone='" + phone + '\'' +
                ", remindtime='" + remindtime + '\'' +
                ", bespeaktime='" + bespeaktime + '\'' +
                ", typeid='" + typeid + '\'' +
                ", sendsms='" + sendsms + '\'' +
                ", issend='" + issend + '\'' +
                ", remindbf='" + remindbf + '\'' +
                ", userid='" + userid + '\'' +
                ", inputtime='" + inputtime + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
