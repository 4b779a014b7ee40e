/*
 * Pairs a total string with a list of Prepaid entries.
 */
package com.zc.clb.mvp.model.entity;

import java.util.ArrayList;

public class HYKCZ {

    public String total;
    public ArrayList<Prepaid> lists;
}
