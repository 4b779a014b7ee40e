package com.zc.clb.mvp.model.entity;

/**
 * 商城品牌. isCheck is set on the client only (the brand chosen in the filter panel) and
 * defaults to false.
 */
public class Brand {

    private String id;
    private String companyname;
    private String logo;
    private boolean isCheck = false;

    public String getId() {
        return id;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getLogo() {
        return logo;
    }

    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
