/*
 * Pairs a total string with a list of WaterCFB entries.
 */
package com.zc.clb.mvp.model.entity;

import java.util.ArrayList;

public class CFBRW {
    public String total;
    public ArrayList<WaterCFB> lists;
}
