/*
 * Retrofit interface for a unified-order payment request whose XML reply is converted to
 * CommentPage.
 */
package com.zc.clb.mvp.model.api.xml;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Each argument becomes one query parameter on a GET to a path relative to the Retrofit base URL,
 * and Retrofit leaves out any parameter whose value is null. The sign value is sent exactly as the
 * caller passes it; nothing here computes it. The returned Call runs only when executed or
 * enqueued.
 */
public interface NetLine {

    /**
     * 统一下单
     */
    @GET("epaygate/unifiedorder.htm")
    Call<CommentPage> getUnifiedOrder(@Query("service") String service, @Query("pay_type") String payType, @Query("service_version") String serviceVersion, @Query("input_charset") String inputCharset, @Query("sign_type") String signType, @Query("sign") String sign, @Query("partner") String partner, @Query("subpartner") String subpartner, @Query("out_trade_no") String out_trade_no, @Query("subject") String subject, @Query("show_url") String show_url, @Query("body") String body, @Query("buyer_id") String buyer_id, @Query("total_fee") String total_fee, @Query("fee_type") String fee_type, @Query("spbill_create_ip") String spbill_create_ip, @Query("time_start") String time_start, @Query("time_expire") String time_expire, @Query("transport_fee") String transport_fee, @Query("product_fee") String productFee, @Query("goods_tag") String goods_tag, @Query("attach") String attach, @Query("notify_url") String notify_url, @Query("return_url") String return_url, @Query("deliveryaddr") String deliveryaddr, @Query("trade_mode") String trade_mode, @Query("trans_channel") String trans_channel, @Query("batch_num") String batch_num, @Query("trade_details") String trade_details, @Query("tokenid") String tokenid);

}
