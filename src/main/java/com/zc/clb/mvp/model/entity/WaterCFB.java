/*
 * Record with id, subject, body, total_fee, payment trade status, input time and status, all
 * strings; it does not implement Serializable.
 */
package com.zc.clb.mvp.model.entity;

public class WaterCFB {
    public String id;
    public String subject;
    public String body;
    public String total_fee;
    public String payment_trade_status;
    public String inputtime;
    public String status;

}
