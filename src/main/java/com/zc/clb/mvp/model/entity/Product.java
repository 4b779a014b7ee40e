/*
 * A flat product or order-line record: one class holds customer, staff, pricing, category,
 * stock-count, supplier and flag fields, each as a string. Fields that nothing assigns stay null,
 * except ordernum, which starts as an empty string. Flags such as nodaze, is_minus, is_remind and
 * isrefund use "0" and "1" as text, and prices and quantities need parsing before any arithmetic.
 * The class is Serializable, and toString prints all 48 fields.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;

public class Product implements Serializable {
    public String id;//商品id
    /**
     * Because it starts as an empty string, ordernum can be concatenated or compared without a
     * null check, unlike the other fields, which start as null.
     */
    public String ordernum = "";//订单号
    public String name;//商品名称
    public String shopid;//门店id
    public String shopname; //门店名称
    public String userid;//医生id
    public String pid;//顾客id
    public String truename;//顾客名称
    public String phone;//顾客电话
    public String p_price;//商品成本价
    /**
     * prices is the unit price, while sell_price and member_price are separate values; this class
     * never derives one from another.
     */
    public String prices;//商品单价
    public String numbers;//购买数量
    public String ratio;//服务提成比例
    public String payment;//支付方式
    public String status;//是否合并(1合并)
    public String inputtime; //开单时间
    /**
     * A type of "1" marks a refund per the field note; compare it as a string, because no numeric
     * conversion happens here.
     */
    public String type;  // 如果type = 1为退款
    public String managerid; //顾客经理id
    public String amount;//服务提成
    public String ftrid;//开药顾客经理id
    public String sellname; //顾客经理
    public String spec;//规格
    public String unit;//单位
    public String barcode;//编码
    public String remind;//到期提示，单位（周）
    /**
     * Both id and productid are noted as the product id, and this class never sets one from the
     * other, so they can hold different values.
     */
    public String productid; //商品id
    public String bcatid;//商品大类别id
    public String bcatname;//商品大类别名称
    public String scatname;//商品小类别名称
    public String scatid;//商品小类别id
    public String supplierid; //供应商id
    public String supplier;  //供应商
    /**
     * invertory holds the stock-count quantity; profit and losses hold the increase and decrease
     * noted beside it, and note holds the count remark, all as strings.
     */
    public String invertory; //盘点用量
    public String profit;//增
    public String losses;//减
    public String note;  //盘点备注
    public String purchase_price; //进价
    public String sell_price; //零售价
    public String member_price; // 门店会员价
    public String nodaze; //是否参与折扣：0不参与，1参与
    public String is_minus;//: 是否负库存销售：0不参与，1参与
    public String is_remind;//是否设置提前提醒：0不参与，1参与
    public String pym; //：拼音码
    public String brandid; // ：品牌id
    public String companyname;//：品牌名称
    public String updatetime;//同步时间
    public String isgift; //是否是赠送商品
    public String isrefund; //是否包含退货（1-含有 0-不含）

    /**
     * Prints all 48 fields in declaration order; an unset ordernum shows as an empty string rather
     * than null.
     */
    @Override
    public String toString() {
        return "Product{" +
                "id='" + id + '\'' +
                ", ordernum='" + ordernum + '\'' +
                ", name='" + name + '\'' +
                ", shopid='" + shopid + '\'' +
                ", shopname='" + shopname + '\'' +
                ", userid='" + userid + '\'' +
                ", pid='" + pid + '\'' +
                ", truename='" + truename + '\'' +
                ", phone='" + phone + '\'' +
                ", p_price='" + p_price + '\'' +
                ", prices='" + prices + '\'' +
                ", numbers='" + numbers + '\'' +
                ", ratio='" + ratio + '\'' +
                ", payment='" + payment + '\'' +
                ", status='" + status + '\'' +
                ", inputtime='" + inputtime + '\'' +
                ", type='" + type + '\'' +
                ", managerid='" + managerid + '\'' +
                ", amount='" + amount + '\'' +
                ", ftrid='" + ftrid + '\'' +
                ", sellname='" + sellname + '\'' +
                ", spec='" + spec + '\'' +
                ", unit='" + unit + '\'' +
                ", barcode='" + barcode + '\'' +
                ", remind='" + remind + '\'' +
                ", productid='" + productid + '\'' +
                ", bcatid='" + bcatid + '\'' +
                ", bcatname='" + bcatname + '\'' +
                ", scatname='" + scatname + '\'' +
                ", scatid='" + scatid + '\'' +
                ", supplierid='" + supplierid + '\'' +
                ", supplier='" + supplier + '\'' +
                ", invertory='" + invertory + '\'' +
                ", profit='" + profit + '\'' +
                ", losses='" + losses + '\'' +
                ", note='" + note + '\'' +
                ", purchase_price='" + purchase_price + '\'' +
                ", sell_price='" + sell_price + '\'' +
                ", member_price='" + member_price + '\'' +
                ", nodaze='" + nodaze + '\'' +
                ", is_minus='" + is_minus + '\'' +
                ", is_remind='" + is_remind + '\'' +
                ", pym='" + pym + '\'' +
                ", brandid='" + brandid + '\'' +
                ", companyname='" + companyname + '\'' +
                ", updatetime='" + updatetime + '\'' +
                ", isgift='" + isgift + '\'' +
                ", isrefund='" + isrefund + '\'' +
                '}';
    }
}
