/*
 * Purchase statistics: two time strings, two totals and a JHTJBean list that stays null until
 * assigned.
 */
package com.zc.clb.mvp.model.entity;

import java.util.ArrayList;

public class JHTJList {
    public String time1;//时间
    public String time2; //时间
    public String income;//收入
    public String remaining;//支出
    public ArrayList<JHTJBean> lists;
}
