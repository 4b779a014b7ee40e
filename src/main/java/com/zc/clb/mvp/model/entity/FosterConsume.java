/*
 * Pairs a turnover string with a list of FosterInfo entries. toString prints both.
 */
package com.zc.clb.mvp.model.entity;

import java.util.ArrayList;

public class FosterConsume {
    public String turnover; // 销售额
    /**
     * Printed through each FosterInfo toString, or as null when unset.
     */
    public ArrayList<FosterInfo> lists;

    @Override
    public String toString() {
        return "FosterConsume{" +
                "turnover='" + turnover + '\'' +
                ", lists=" + lists +
                '}';
    }
}
