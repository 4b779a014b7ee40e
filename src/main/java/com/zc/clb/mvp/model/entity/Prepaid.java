package com.zc.clb.mvp.model.entity;

/**
 * 预付金支出
 */

public class Prepaid {
    /**
     * id is an int, unlike the other fields, so a missing value reads as 0, not null.
     */
    public int id;  //交易id
    public String cardnumber; //预付卡号
    public String cardtype; //是快还是会员卡
    public String amount;  //提成成交总金额   ##???
    public String ordernum; //交易单号
    public String counts;  //提成金额 ??
    public String inputtime; //  下单时间
    public String money; //储值金额
    public String manager; //职员姓名
    public String petname; //宠物名称
    public String  cardid; //交易信息
    /**
     * These are string codes, so compare with equals("0") and the like.
     */
    public String ptype;//0 充值   1 消费  2 退款
    public String  managerid; //操作人id
    public String   shopid; //门店id
    public String truename; //用户名
    public String  payforcount; // 对应级别费用
    public String givecount;  //赠送提成比例
    public String   givemoney; //赠送储值 提成比列
}
