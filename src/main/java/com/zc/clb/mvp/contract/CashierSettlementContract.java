/*
 * Declares the settlement contract. submitSettlement returns an order number string for
 * submitSettlementResult, getSMSInfo returns SMSInfo, and changeSeller reports a Boolean after
 * reassigning a seller by int id.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.SMSInfo;

import io.reactivex.Observable;

public interface CashierSettlementContract {
    interface View extends IView {
        void submitSettlementResult(String orderNo);
        void getSMSInfoResult(SMSInfo data);
        void changeSellerResult(boolean success);
    }
    interface Model extends IModel {
        /**
         * The payment is split across payMoney, cardPayMoney, wxPayMoney and aliPayMoney,
         * alongside receivableOutput, discount and chargeMoney, all as floats. retailIds is sent
         * as one String.
         */
        Observable<String> submitSettlement(String token, String orderNo, int type,   float receivableOutput,
                                            int payTypeId, String cardNumber, String couponNumber,
                                            float discount,
                                            float payMoney,  float cardPayMoney, float wxPayMoney, float aliPayMoney,  String retailIds ,float chargeMoney);
        Observable<SMSInfo> getSMSInfo(String token);

        Observable<Boolean> changeSeller(String token, int id, int sellerId);

    }
}
