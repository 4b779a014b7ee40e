/*
 * Groups a list of Books with two time strings and income and spend totals.
 */
package com.zc.clb.mvp.model.entity;

import java.util.ArrayList;

public class BooksPackage {
    public String time1;
    public String time2;
    public String income;
    public String spendsum;
    /**
     * May be null when never set. toString then prints "lists=null".
     */
    public ArrayList<Books> lists;

    @Override
    public String toString() {
        return "BooksPackage{" +
                "time1='" + time1 + '\'' +
                ", time2='" + time2 + '\'' +
                ", income='" + income + '\'' +
                ", spendsum='" + spendsum + '\'' +
                ", lists=" + lists +
                '}';
    }
}
