/*
 * Declares the contract for loading, adding and editing a Booking. getBooking returns the record
 * for getBookingResult, and the add and edit calls each return a Boolean success flag for their
 * own View callback.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.Booking;

import io.reactivex.Observable;

public interface BookingAddEditContract {
    interface View extends IView {
        void getBookingResult(Booking data);
        void addBookingResult(boolean success);
        void editBookingResult(boolean success);
    }
    interface Model extends IModel {
        Observable<Booking> getBooking(String token, int id);
        /**
         * Takes eleven parameters, all Strings except the int type. The date and the start and end
         * times are separate strings, and customerId is a String although booking ids here are
         * ints.
         */
        Observable<Boolean> addBooking(String token, String customer, String mobile, String date, String startTime,
                                       String endTime, int type, String project, String address,
                                       String customerId, String orderNo);
        /**
         * Mirrors addBooking, with the int id inserted right after the token.
         */
        Observable<Boolean> editBooking(String token, int id, String customer, String mobile, String date, String startTime,
                                        String endTime, int type, String project, String address,
                                        String customerId, String orderNo);

    }
}
