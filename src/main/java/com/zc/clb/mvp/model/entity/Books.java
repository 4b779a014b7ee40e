/*
 * Serializable record of one book entry, with its amount, type and times kept as strings.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;

public class Books implements Serializable {
    public String id;
    public String projectid;
    public String sellerid;
    public String times;
    public String types;
    /**
     * amount is a string, so totals need parsing; an empty or null amount must be handled.
     */
    public String amount;
    public String note;
    public String shopid;
    public String inputtime;
    public String projectname;

    /**
     * Prints every field quoted, so null values appear as 'null'.
     */
    @Override
    public String toString() {
        return "Books{" +
                "id='" + id + '\'' +
                ", projectid='" + projectid + '\'' +
                ", sellerid='" + sellerid + '\'' +
                ", times='" + times + '\'' +
                ", types='" + types + '\'' +
                ", amount='" + amount + '\'' +
                ", note='" + note + '\'' +
                ", shopid='" + shopid + '\'' +
                ", inputtime='" + inputtime + '\'' +
                ", projectname='" + projectname + '\'' +
                '}';
    }
}
