/*
 * Declares the card issue and top-up contract. GetCardNumber yields a card number string for
 * renderCardNumberResult. The two add calls and CardTopUp each yield a Boolean success flag, and
 * the View offers separate add and edit callbacks to receive such flags.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface AddCardContract {
    interface View extends IView {
        void renderEditResult(Boolean success);
        void renderAddResult(Boolean success);
        void renderCardNumberResult(String result);
    }
    interface Model extends IModel {
        Observable<String> GetCardNumber(String token);
        /**
         * ZHCardAdd and CICardAdd share their first ten parameters. ZHCardAdd then takes a
         * giveMoneyAmount float, where CICardAdd takes an isAllShop int and a times int.
         */
        Observable<Boolean> ZHCardAdd(String token, int cardId, int storeId, String cardNumber, int operatorId, int payType, int operatType, String fosterName, String fosterPhone, float moneyAmount, float giveMoneyAmount, String remark);
        Observable<Boolean> CICardAdd(String token, int cardId, int storeId, String cardNumber, int operatorId, int payType, int operatType, String fosterName, String fosterPhone, float moneyAmount, int isAllShop, int times, String remark);
        /**
         * Money fields are floats. content is also a float but giveContent is an int, so the two
         * must not be swapped.
         */
        Observable<Boolean> CardTopUp(String token, int cardId, int storeId, int operatorId, int payType, int cardType, String remark, float moneyAmount, float giveMoneyAmount, float content, int giveContent, int operatType);
    }
}
