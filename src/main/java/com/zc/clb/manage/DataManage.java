/*
 * Stores reminder counts, today's revenue figures and dashboard order counts in key-value
 * preferences. Each save method writes one entity field per key through SharedPreferencesUtils.
 * The matching get method builds a new entity and reads the same keys back, with an empty string
 * as the default for each. Every value lives under a static key rather than in the object, so all
 * instances see the same stored data, whether they come from getInstance or the public
 * constructor.
 */
package com.zc.clb.manage;

import android.content.Context;

import com.jess.arms.base.BaseApplication;
import com.zc.clb.mvp.model.entity.IndexStat;
import com.zc.clb.mvp.model.entity.JinRiTongJi;
import com.zc.clb.mvp.model.entity.Remind;
import com.zc.clb.utils.SharedPreferencesUtils;

/**
 * 本地化保存提醒或者统计数据的单例类
 */

public class DataManage {
    /**
     * Created lazily and shared; the field is volatile so that the double-checked lock in
     * getInstance hands other threads a fully built object.
     */
    private static volatile DataManage userManger;
    private Context mContext;
    /**
     * 提醒的部分key
     */
    private final static String MEMBER_BIRTHDAY_COUNT = "memberbirthdaycount";//会员生日总次数
    private final static String PET_BIRTH_DAY_COUNT = "petbirthdaycount";//宠物生日总次数
    private final static String CARD_VALID_COUNT = "cardvalidcount";//会员卡到期总次数
    private final static String INVENTORY_COUNT = "inventorycount";//库存不足总数
    private final static String MEMBER_AMOUNT_COUNT = "memberamountcount";//会员卡余额少于多少元总次数
    private final static String MEMBER_LOSS_COUNT = "memberlosscount";//会员长期未消费总次数
    private final static String TOTAL_NUMBER = "totalnumber";//项目库存不足显示的总数量
    private final static String TOTAL_AMOUNT = "totalamount";//需要显示项目库存不足的数量
    private final static String MEMBER_NUMBER = "membernumber";//长期未消费的设置.未消费多少天
    private final static String MEMBER_AMOUNT = "memberamount";//会员卡余额少于多钱.
    /**
     * Holds Remind.money. As with every key here, renaming the string leaves values saved under
     * the old name unreadable, and the getter then returns the empty default.
     */
    private final static String REMIND_MONEY = "remindmoney";


    /**
     * 今日统计数据的部分key
     */
    private final static String TODAY_INCOME = "today_income";//今日营业收入
    private final static String CONTOTALINCOME = "conTotalIncome";//充值总收入
    private final static String FSTTOTALINCOME = "fstTotalIncome";//寄售总收入
    private final static String CARDTOTALINCOME = "cardTotalIncome";//卡项总收入
    private final static String CARDTOTALCONSUME = "cardTotalConsume";//次卡消耗总金额


    /**
     * 仪表盘的key
     */
    private final static String TODAY_ORDER_COUNT = "todayOrderCount";//今日订单数
    private final static String REMAIN_COUNT = "remainCount";//今日剩下订单数
    private final static String BESPEAK_COUNT = "bespeakCount";//今日预约单数


    public static DataManage getInstance() {
        // The unlocked first check avoids synchronizing on every call once the instance exists.
        // The second check inside the lock stops two threads that both saw null from building two
        // instances.
        if (userManger == null) {
            synchronized (DataManage.class) {
                if (userManger == null) {
                    // The context is taken from BaseApplication on the first call and kept in the
                    // static field from then on.
                    userManger = new DataManage(BaseApplication.GetAppContext());
                }
            }
        }
        return userManger;
    }

    /**
     * The constructor is public, so callers can build extra instances; these read and write the
     * same stored keys as the singleton.
     */
    public DataManage(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * 存储提醒信息
     *
     * @param remind
     */
    public void saveRemind(Remind remind) {
        // Writes eleven reminder fields, one key each. A field added to Remind is kept only if a
        // key and a line are added both here and in getRemind.
        SharedPreferencesUtils.saveData(MEMBER_BIRTHDAY_COUNT, remind.memberbirthdaycount);
        SharedPreferencesUtils.saveData(PET_BIRTH_DAY_COUNT, remind.petbirthdaycount);
        SharedPreferencesUtils.saveData(CARD_VALID_COUNT, remind.cardvalidcount);
        SharedPreferencesUtils.saveData(INVENTORY_COUNT, remind.inventorycount);
        SharedPreferencesUtils.saveData(MEMBER_AMOUNT_COUNT, remind.memberamountcount);
        SharedPreferencesUtils.saveData(MEMBER_LOSS_COUNT, remind.memberlosscount);
        SharedPreferencesUtils.saveData(TOTAL_NUMBER, remind.totalnumber);
        SharedPreferencesUtils.saveData(TOTAL_AMOUNT, remind.totalamount);
        SharedPreferencesUtils.saveData(MEMBER_NUMBER, remind.membernumber);
        SharedPreferencesUtils.saveData(MEMBER_AMOUNT, remind.memberamount);
        SharedPreferencesUtils.saveData(REMIND_MONEY, remind.money);
    }

    /**
     * 获取提醒信息
     *
     * @return
     */
    public Remind getRemind() {
        // Returns a new Remind on every call; changing it does not change what is stored until
        // saveRemind is called.
        Remind remind = new Remind();
        // With the empty default, a key that was never saved reads back as an empty string rather
        // than null.
        remind.memberbirthdaycount = SharedPreferencesUtils.getData(MEMBER_BIRTHDAY_COUNT, "");
        remind.petbirthdaycount = SharedPreferencesUtils.getData(PET_BIRTH_DAY_COUNT, "");
        remind.cardvalidcount = SharedPreferencesUtils.getData(CARD_VALID_COUNT, "");
        remind.inventorycount = SharedPreferencesUtils.getData(INVENTORY_COUNT, "");
        remind.memberamountcount = SharedPreferencesUtils.getData(MEMBER_AMOUNT_COUNT, "");
        remind.memberlosscount = SharedPreferencesUtils.getData(MEMBER_LOSS_COUNT, "");
        remind.totalnumber = SharedPreferencesUtils.getData(TOTAL_NUMBER, "");
        remind.totalamount = SharedPreferencesUtils.getData(TOTAL_AMOUNT, "");
        remind.membernumber = SharedPreferencesUtils.getData(MEMBER_NUMBER, "");
        remind.memberamount = SharedPreferencesUtils.getData(MEMBER_AMOUNT, "");
        remind.money = SharedPreferencesUtils.getData(REMIND_MONEY, "");
        return remind;
    }

    /**
     * 存储每日统计
     */

    public void saveJinRiTongJi(JinRiTongJi jinRiTongJi) {
        // TODAY_INCOME holds the income field. The five keys written here must match those read in
        // getJinRiTongJi, or values come back empty.
        SharedPreferencesUtils.saveData(TODAY_INCOME, jinRiTongJi.income);
        SharedPreferencesUtils.saveData(CONTOTALINCOME, jinRiTongJi.conTotalIncome);
        SharedPreferencesUtils.saveData(FSTTOTALINCOME, jinRiTongJi.fstTotalIncome);
        SharedPreferencesUtils.saveData(CARDTOTALINCOME, jinRiTongJi.cardTotalIncome);
        SharedPreferencesUtils.saveData(CARDTOTALCONSUME, jinRiTongJi.cardTotalConsume);

    }

    /**
     * 获取每日统计
     *
     * @return
     */
    public JinRiTongJi getJinRiTongJi() {
        // Builds a fresh object from the five stored keys, so it reflects the last saveJinRiTongJi
        // call, or empty strings if there was none.
        JinRiTongJi tongJi = new JinRiTongJi();
        tongJi.income = SharedPreferencesUtils.getData(TODAY_INCOME, "");
        tongJi.conTotalIncome = SharedPreferencesUtils.getData(CONTOTALINCOME, "");
        tongJi.fstTotalIncome = SharedPreferencesUtils.getData(FSTTOTALINCOME, "");
        tongJi.cardTotalIncome = SharedPreferencesUtils.getData(CARDTOTALINCOME, "");
        tongJi.cardTotalConsume = SharedPreferencesUtils.getData(CARDTOTALCONSUME, "");
        return tongJi;
    }

    /**
     * 存储仪表盘统计
     */

    public void saveIndexStat(IndexStat indexStat) {
        // Writes three dashboard counts; getIndexStat reads them back under the same keys.
        SharedPreferencesUtils.saveData(TODAY_ORDER_COUNT, indexStat.todayOrderCount);
        SharedPreferencesUtils.saveData(REMAIN_COUNT, indexStat.remainCount);
        SharedPreferencesUtils.saveData(BESPEAK_COUNT, indexStat.bespeakCount);

    }

    /**
     * 获取仪表盘统计
     *
     * @return
     */
    public IndexStat getIndexStat() {
        IndexStat indexStat = new IndexStat();
        // The read order differs from saveIndexStat, but each field maps to the same key, so the
        // order has no effect.
        indexStat.bespeakCount = SharedPreferencesUtils.getData(BESPEAK_COUNT, "");
        indexStat.remainCount = SharedPreferencesUtils.getData(REMAIN_COUNT, "");
        indexStat.todayOrderCount = SharedPreferencesUtils.getData(TODAY_ORDER_COUNT, "");
        return indexStat;
    }
}
