/*
 * Carries profit-report totals for sales, cost and profit as strings, together with the Product
 * rows they cover; no code in this class checks that the totals match the rows.
 */
package com.zc.clb.mvp.model.entity;

import java.util.ArrayList;

/**
 * 商品利润
 */

public class ProductService {
    public String turnover; //总销售额
    public String cb; //总成本
    public String yl; //总利润
    public ArrayList<Product> lists;
    @Override
    public String toString() {
        return "ProductService{" +
                "turnover='" + turnover + '\'' +
                ", cb='" + cb + '\'' +
                ", yl='" + yl + '\'' +
                ", lists=" + lists +
                '}';
    }
}
