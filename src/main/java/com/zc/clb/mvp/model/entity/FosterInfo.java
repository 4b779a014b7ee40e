/*
 * Serializable record of one boarding stay. It holds the owner and pet details, the price, deposit
 * and balance, the start and end times, the status, the order number and a linked card number.
 * Every field is a public string, so amounts and days need parsing before use. toString prints all
 * of them.
 */
package com.zc.clb.mvp.model.entity;

import java.io.Serializable;

public class FosterInfo implements Serializable {

    public String id;
    public String truename;
    public String username;
    public String phone;
    public String petname;  // 宠物名 可能有一个name品名 所以用逗号分割
    public String hrcolor;
    public String weight;
    public String sex;
    public String age;   //是否绝育
    public String remark;
    /**
     * price, deposit, amount, order_amount and balance are independent strings, and nothing here
     * keeps them consistent with days.
     */
    public String price;
    public String grain;
    /**
     * startime, endtime and inputtime are time strings whose format is not fixed here.
     */
    public String startime;
    public String shopid;
    /**
     * ispay and isdaze are flag strings, and this file defines no values for them.
     */
    public String ispay;
    public String deposit;
    public String isdaze;
    public String endtime;
    public String inputtime;
    public String status;      // 寄养中  2是已离店  3 透支结束
    public String ordernum;
    public String amount;
    public String order_amount;
    /**
     * days is a string, so a day count must be parsed before any multiplication by price.
     */
    public String days;
    public String ratio;
    public String userid;
    public String breedname; // 品种名
    public String utime;     // 订单修改
    public String balance;
    public String cardnumber;   // 关联subcard表的cardnumber 字段

    /**
     * Prints every field quoted, so an unset value shows as 'null'.
     */
    @Override
    public String toString() {
        return "FosterInfo{" +
                "id='" + id + '\'' +
                ", truename='" + truename + '\'' +
                ", username='" + username + '\'' +
                ", phone='" + phone + '\'' +
                ", petname='" + petname + '\'' +
                ", hrcolor='" + hrcolor + '\'' +
                ", weight='" + weight + '\'' +
                ", sex='" + sex + '\'' +
                ", age='" + age + '\'' +
                ", remark='" + remark + '\'' +
                ", price='" + price + '\'' +
                ", grain='" + grain + '\'' +
                ", startime='" + startime + '\'' +
                ", shopid='" + shopid + '\'' +
                ", ispay='" + ispay + '\'' +
                ", deposit='" + deposit + '\'' +
                ", isdaze='" + isdaze + '\'' +
                ", endtime='" + endtime + '\'' +
                ", inputtime='" + inputtime + '\'' +
                ", status='" + status + '\'' +
                ", ordernum='" + ordernum + '\'' +
                ", amount='" + amount + '\'' +
                ", order_amount='" + order_amount + '\'' +
                ", days='" + days + '\'' +
                ", ratio='" + ratio + '\'' +
                ", userid='" + userid + '\'' +
                ", breedname='" + breedname + '\'' +
                ", utime='" + utime + '\'' +
                ", balance='" + balance + '\'' +
                ", cardnumber='" + cardnumber + '\'' +
                '}';
    }
}
