/*
 * Pairs a summed balance and a total with a list of WaterCard entries.
 */
package com.zc.clb.mvp.model.entity;

import java.util.ArrayList;

public class CardRW {

    public String sumbalance;
    public String total;
    public ArrayList<WaterCard> lists;
}
