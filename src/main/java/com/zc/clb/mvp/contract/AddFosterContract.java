/*
 * Declares the contract for adding a foster record and choosing its user. AddEditFoster sends the
 * whole form and yields a Boolean for renderAddFosterResult. GetUser fetches one UserInfo and
 * GetUserList fetches a page of them, each for its matching View callback.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface AddFosterContract {
    interface View extends IView {
        void GetUserResult(UserInfo info);
        void renderAddFosterResult(boolean success);

        void GetUserListResult(ArrayList<UserInfo> list);
    }
    interface Model extends IModel {
        /**
         * Takes nineteen positional parameters, many of them adjacent Strings, so swapping two
         * still compiles. Weight and height are floats, age and sex are ints, and the birthday is
         * a String.
         */
        Observable<Boolean> AddEditFoster(String token, String fosterNo, String fosterName, String fosterPhone,
                                          String fosterIdCard, String fosterAddress, String fosterEmail, String fosterContact,
                                          String fosterContactPhone, String remark, int isAllShop, int fosterTypeId,
                                          float fosterWeight, float fosterHeight, String fosterBirthday,
                                          int fosterAge,
                                          int fosterSex,
                                          String foodContent,
                                          String fosterExtra);
        /**
         * The user id is passed as a String here, unlike the int ids used elsewhere in these
         * contracts.
         */
        Observable<UserInfo> GetUser(String token, String id);
        Observable<ArrayList<UserInfo>> GetUserList(String token, String key, int pageIndex, int pageSIze);

    }
}
