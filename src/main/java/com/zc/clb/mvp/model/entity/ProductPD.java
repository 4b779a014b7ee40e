/*
 * Pairs a product id with a quantity, both strings set once by the constructor.
 */
package com.zc.clb.mvp.model.entity;

//{"id":"服务id","num":"数量"}
public class ProductPD {
    public ProductPD(String id, String num) {
        this.id = id;
        this.num = num;
    }

    public String id;   // 商品id
    public String num; // 商品数量
}
