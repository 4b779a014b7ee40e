/*
 * Holds one mall order: identifiers, shop, amounts, timestamps, state codes, delivery details, the
 * ordered goods and a contact address. Every scalar is a string, so state fields such as
 * order_state, refund_state and delete_state are compared as text, and amounts are parsed before
 * use. Goods and AdressInfo are static nested Serializable classes, so the whole order, lists
 * included, can pass through Java serialization. toString prints every order field and then the
 * goods list and the address through their own toString methods.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductOrder implements Serializable {
    public String order_id; //订单id	string "5"	订单id
    public String order_sn;  //"1303343551"	订单编号
    public String shopid; //"300"	门店id
    public String shopname; //	门店名称
    /**
     * order_amount, goods_amount, shipping_fee and refund_amount are separate strings, and this
     * class never derives one from the others, so each must be read as it was delivered.
     */
    public String order_amount; //"0.01"	实际收款	订单总金额
    /**
     * createtime and finnshed_time are noted as timestamps but kept as strings, so any date
     * handling needs parsing first.
     */
    public String createtime; //	订单创建时间（时间戳）
    /**
     * The states are full text constants, so compare them with equals against the exact spelling,
     * such as ORDER_WAIT_PAY.
     */
    public String order_state;  //	订单状态（订单状态ORDER_WAIT_PAY-未付款，ORDER_WAIT_SEND-待发货，ORDER_WAIT_RECEIVE-待收货，ORDER_CLOSE-订单已取消，ORDER_FINISH-已完成）
    public String payment_code;  //	支付方式（0-货到付款，1-在线支付）
    public String shipping_method; //	配送方式(1-顺丰快递2-圆通快递)
    public String phone; //	联系人手机
    public String userid; //	用户id
    public String username; //	访客用名
    public String content;  //	备注信息
    public String add_time;  //	 下单时间
    public String payment_time; //	付款时间
    public String finnshed_time; //	订单自动完成时间(时间戳)
    public String goods_amount; //	商品实际成交价金额
    public String shipping_fee;  //	运单运费
    public String evaluation_state; //	评价状态（0-未评价 1-已评价）
    public String refund_state; //	是否退款(0-没有退款1-退款中2-退款完成)
    public String lock_state; //	是否锁定（0-未锁定，1-已锁定）
    public String delete_state; //	订单删除状态（0-未删除，1-放入回收站，2-永久删除）
    public String refund_amount; //	退款金额
    public String delay_time; //	延迟时间， 默认为0
    public String order_from; //	订单来源（1-PC订单，2-mobile订单）
    public String shipping_code; //	物流单号
    public String address_id; //地址id

    /**
     * Stays null until assigned; string concatenation in toString then prints "null" rather than
     * failing.
     */
    public ArrayList<Goods> ordergoods;//:["订单商品",]

    public AdressInfo adressinfo;//:{"联系人信息":""}

    @Override
    public String toString() {
        return "ProductOrder{" +
                "order_id='" + order_id + '\'' +
                ", order_sn='" + order_sn + '\'' +
                ", shopid='" + shopid + '\'' +
                ", shopname='" + shopname + '\'' +
                ", order_amount='" + order_amount + '\'' +
                ", createtime='" + createtime + '\'' +
                ", order_state='" + order_state + '\'' +
                ", payment_code='" + payment_code + '\'' +
                ", shipping_method='" + shipping_method + '\'' +
                ", phone='" + phone + '\'' +
                ", userid='" + userid + '\'' +
                ", username='" + username + '\'' +
                ", content='" + content + '\'' +
                ", add_time='" + add_time + '\'' +
                ", payment_time='" + payment_time + '\'' +
                ", finnshed_time='" + finnshed_time + '\'' +
                ", goods_amount='" + goods_amount + '\'' +
                ", shipping_fee='" + shipping_fee + '\'' +
                ", evaluation_state='" + evaluation_state + '\'' +
                ", refund_state='" + refund_state + '\'' +
                ", lock_state='" + lock_state + '\'' +
                ", delete_state='" + delete_state + '\'' +
                ", refund_amount='" + refund_amount + '\'' +
                ", delay_time='" + delay_time + '\'' +
                ", order_from='" + order_from + '\'' +
                ", shipping_code='" + shipping_code + '\'' +
                ", address_id='" + address_id + '\'' +
                ", ordergoods=" + ordergoods +
                ", adressinfo=" + adressinfo +
                '}';
    }

    /**
     * Goods is one order line with an image, quantity, price and name, all strings; its toString
     * is what the order's toString shows for each line.
     */
    public static class Goods implements Serializable {
        public String thumb;//": ""商品图片
        public String goods_num;//": "订单商品数量"
        public String goods_price;//": "订单商品金额"
        public String goods_name;// "订单商品名称"

        @Override
        public String toString() {
            return "Goods{" +
                    "thumb='" + thumb + '\'' +
                    ", goods_num='" + goods_num + '\'' +
                    ", goods_price='" + goods_price + '\'' +
                    ", goods_name='" + goods_name + '\'' +
                    '}';
        }
    }

    /**
     * AdressInfo holds the contact's name, phone and delivery address, which are printed as part
     * of the order's toString.
     */
    public static class AdressInfo implements Serializable {
        public String name; //": "有限科技名称"
        public String phone; //": "用户电话号码"
        public String adress; //": "收货地址"

        @Override
        public String toString() {
            return "AdressInfo{" +
                    "name='" + name + '\'' +
                    ", phone='" + phone + '\'' +
                    ", adress='" + adress + '\'' +
                    '}';
        }
    }

}
