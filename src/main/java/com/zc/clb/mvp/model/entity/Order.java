package com.zc.clb.mvp.model.entity;

/**
 * 消费记录: one settled order line, as listed in commissions, journals and consumption records.
 * All values are text; inputtime is in unix seconds; ratio (discount) and compoint (commission)
 * are percentages; amount is the line total, pro_csn the commission earned, p_price the unit
 * cost; paytype and payment are pay-method ids (see Constants.getPayName).
 */
public class Order {
    public String ordernum;
    public String inputtime;
    public String name;
    public String numbers;
    public String prices;
    public String ratio;
    public String amount;
    public String p_price;
    public String compoint;
    public String pro_csn;
    public String paytype;
    public String paymoney;
    public String payment;
    public String truename;
    public String petname;
    public String phone;
    public String cardnumber;
    public String manager;

    @Override
    public String toString() {
        return "Order{" +
                "ordernum='" + ordernum + '\'' +
                ", inputtime='" + inputtime + '\'' +
                ", name='" + name + '\'' +
                ", numbers='" + numbers + '\'' +
                ", prices='" + prices + '\'' +
                ", ratio='" + ratio + '\'' +
                ", amount='" + amount + '\'' +
                ", p_price='" + p_price + '\'' +
                ", compoint='" + compoint + '\'' +
                ", pro_csn='" + pro_csn + '\'' +
                ", paytype='" + paytype + '\'' +
                ", paymoney='" + paymoney + '\'' +
                ", payment='" + payment + '\'' +
                ", truename='" + truename + '\'' +
                ", petname='" + petname + '\'' +
                ", phone='" + phone + '\'' +
                ", cardnumber='" + cardnumber + '\'' +
                ", manager='" + manager + '\'' +
                '}';
    }
}
