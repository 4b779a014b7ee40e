/*
 * Carries three home-page counts as plain strings, so any arithmetic on them needs parsing first;
 * the class is Serializable.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;

/**
 * 首页统计bean
 */

public class IndexStat implements Serializable {

    public String  remainCount;  //在店宠物数量
    public String todayOrderCount; //今日下单数量
    public String bespeakCount ;//今日预约寄养数量
}
