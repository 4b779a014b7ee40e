/*
 * Holds the day's revenue figures: six totals as strings, name/value series for single-visit
 * income, in-store pet income and the last 30 days, and a nested Foster block. Each series is a
 * list of NVItem, and each NVItem holds one name and one value. NVItem and Foster are non-static
 * inner classes, so creating one needs an enclosing JinRiTongJi instance, and serializing one also
 * serializes that enclosing object. toString prints the totals and lets ArrayList render each
 * series through NVItem's toString.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 今日统计
 */

public class JinRiTongJi implements Serializable {
    public String income; // 总收入（单次收益）
    public String cashincome;    //总现金收入     ##
    public String conTotalIncome;   //会员储值卡总收入
    public String  fstTotalIncome; // 寄养卡总收入  ##
    public String  cardTotalIncome;// 会员卡总收入
    public String  cardTotalConsume;// 今日会员卡消费总金额

    public ArrayList<NVItem> today;    //今日单次收益
    public ArrayList<NVItem> todayPayData;   // 今日在店宠物收益
    public ArrayList<NVItem> advance;    // 近30天收益
    public Foster foster;  // 寄养统计

    public class NVItem implements Serializable {
        private String name;
        private String value;

        @Override
        public String toString() {
            // The printed label is nvItem, so text searches of the output must use that spelling.
            return "nvItem{" +
                    "name='" + name + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
    /**
     * Foster defines no toString, so the outer toString prints it in Object's default
     * class-name-and-hash form, or as null when unset.
     */
    public class Foster implements  Serializable{
        private ArrayList<NVItem> income;
        private ArrayList<NVItem> disburse;
    }

    @Override
    public String toString() {
        return "JinRiTongJi{" +
                "income='" + income + '\'' +
                ", cashincome='" + cashincome + '\'' +
                ", conTotalIncome='" + conTotalIncome + '\'' +
                ", fstTotalIncome='" + fstTotalIncome + '\'' +
                ", cardTotalIncome='" + cardTotalIncome + '\'' +
                ", cardTotalConsume='" + cardTotalConsume + '\'' +
                ", today=" + today +
                ", todayPayData=" + todayPayData +
                ", advance=" + advance +
                ", foster=" + foster +
                '}';
    }
}
