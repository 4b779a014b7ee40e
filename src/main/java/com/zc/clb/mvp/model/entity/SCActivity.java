package com.zc.clb.mvp.model.entity;

import java.util.ArrayList;

/**
 * 商城活动 (Mall activitylist, activitytypelist, activitychildtypelist). type, buy and derate make
 * the label (MallProduct.getTagDes); endtime and minendtime are unix seconds for the countdowns;
 * goodsids is the comma list of the products in the activity, productres those products.
 */
public class SCActivity {

    private String id;
    private String type;
    private String buy;
    private String derate;
    private String endtime;
    public String minendtime;
    public String goodsids;
    public ArrayList<MallProduct> productres;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getBuy() {
        return buy;
    }

    public String getDerate() {
        return derate;
    }

    public String getEndtime() {
        return endtime;
    }
}
