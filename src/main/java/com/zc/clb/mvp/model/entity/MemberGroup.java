/*
 * Describes a member group and its discount settings: ratios for services, products, medical care
 * and fostering, how the product and service ratios are applied, plus status, points participation
 * and sort order. Every value is a string, so callers compare codes such as "0" and "1" as text
 * and parse the ratios before use.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;

public class MemberGroup implements Serializable {
    public String id;//主键
    public String shopid;//门店id
    public String name;//分组名称
    public String service_cheap_ratio;//服务优惠比例
    public String product_cheap_ratio;//商品优惠比例
    public String medical_cheap_ratio;//医疗优惠比例
    public String status;//(0启用 1停用)
    public String isintegral;//积分0-不参加，1·-参加
    public String  product_ratio_type; //商品优惠方式（0减，1乘）
    public String service_ratio_type; //服务优惠类型（0减，1乘）
    public String  foster_cheap_ratio; //寄养优惠比例（%）
    public String sort;//排序

    @Override
    public String toString() {
        // Prints all twelve fields in declaration order.
        return "MemberGroup{" +
                "id='" + id + '\'' +
                ", shopid='" + shopid + '\'' +
                ", name='" + name + '\'' +
                ", service_cheap_ratio='" + service_cheap_ratio + '\'' +
                ", product_cheap_ratio='" + product_cheap_ratio + '\'' +
                ", medical_cheap_ratio='" + medical_cheap_ratio + '\'' +
                ", status='" + status + '\'' +
                ", isintegral='" + isintegral + '\'' +
                ", product_ratio_type='" + product_ratio_type + '\'' +
                ", service_ratio_type='" + service_ratio_type + '\'' +
                ", foster_cheap_ratio='" + foster_cheap_ratio + '\'' +
                ", sort='" + sort + '\'' +
                '}';
    }
}
