/*
 * Declares the address add, edit and fetch contract. Each Model call takes a session token and
 * returns an Observable, and the View has one callback per call to receive its outcome.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.Address;

import io.reactivex.Observable;

public interface AddAdressContract {
    interface View extends IView {
        void addAddressResult(boolean success);
        void editAddressResult(boolean success);
        void getAddressResult(Address address);
    }
    interface Model extends IModel {
        /**
         * isDefault is passed as an int, not a boolean. editAddress takes the same fields with the
         * record id added after the token.
         */
        Observable<Boolean> addAddress(String token, String name, String phone, String address, int isDefault);
        Observable<Boolean> editAddress(String token, int id, String name, String phone, String address, int isDefault);
        Observable<Address> getAddress(String token, int id);
    }
}
