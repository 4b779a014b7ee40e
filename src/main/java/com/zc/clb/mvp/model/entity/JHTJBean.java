/*
 * One purchase-statistics row for a product and its supplier, with every value held as a string;
 * toString prints all eleven fields.
 */
package com.zc.clb.mvp.model.entity;

public class JHTJBean {//进货统计
    /**
     * Both this field and supplierid are noted as the supplier id, and this class never derives
     * one from the other, so they can differ.
     */
    public String id;   //供应商id
    public String numbers;  //供应商人数
    public String name; //商品名称
    public String supplierid; // 供应商id
    public String spec;  //商品规格
    public String unit; //单位
    public String barcode;  //条形码
    public String purchase_price;   //进价
    public String shopname; //门店名称
    public String truename; //操作人信息
    public String supplier; //供应商
    @Override
    public String toString() {
        // The label printed here is jhtjBean, so text searches of the output must use that
        // spelling rather than the class name.
        return "jhtjBean{" +
                "id='" + id + '\'' +
                ", numbers='" + numbers + '\'' +
                ", name='" + name + '\'' +
                ", supplierid='" + supplierid + '\'' +
                ", spec='" + spec + '\'' +
                ", unit='" + unit + '\'' +
                ", barcode='" + barcode + '\'' +
                ", purchase_price='" + purchase_price + '\'' +
                ", shopname='" + shopname + '\'' +
                ", truename='" + truename + '\'' +
                ", supplier='" + supplier + '\'' +
                '}';
    }
}
