/*
 * Holds a turnover string and a list of Sales; toString prints both, using each Sales toString.
 */
package com.zc.clb.mvp.model.entity;

import java.util.ArrayList;

public class Consume {
    public String turnover;
    public ArrayList<Sales> lists;

    @Override
    public String toString() {
        return "Consume{" +
                "turnover='" + turnover + '\'' +
                ", lists=" + lists +
                '}';
    }

}
