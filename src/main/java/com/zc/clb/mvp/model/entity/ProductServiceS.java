/*
 * One profit-report row: product name, retail price, quantity, deal amount, margin ratio and cost,
 * each held as a string. No field is computed from another here, so any margin or amount shown is
 * exactly what was assigned.
 */
package com.zc.clb.mvp.model.entity;

/**
 * 商品利润剩余
 */

public class ProductServiceS {
    public String name;  //商品名称
    public String prices; //  零售价
    public String numbers ; //数量
    public String amount;  //成交金额
    public String ratio; //毛利率
    public String  cost; // 进价成本
    @Override
    public String toString() {
        return "ProductServiceS{" +
                "name='" + name + '\'' +
                ", prices='" + prices + '\'' +
                ", numbers='" + numbers + '\'' +
                ", amount='" + amount + '\'' +
                ", ratio='" + ratio + '\'' +
                ", cost='" + cost + '\'' +
                '}';
    }
}
