/*
 * Declares booking management: list, delete, accept, finish and cancel calls, plus lookups for
 * work times and booking types. Each Model call feeds one View callback. getBookingListResult and
 * delBookingResult also receive a message string, while the other write callbacks receive only a
 * success flag.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.Booking;
import com.zc.clb.mvp.model.entity.BookingType;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface BookingManageContract {
    /**
     * View takes its loading and paging callbacks from OutboundContract.BaseView, not from the
     * BaseView declared in this interface.
     */
    interface View extends OutboundContract.BaseView {
        void getBookingListResult(ArrayList<Booking> data,String message);
        void delBookingResult(boolean success,String message);
        void acceptBookingResult(boolean success);
        void finishedBookingResult(boolean success);
        void cancelBookingResult(boolean success);
        void getWorkTimeResult(ArrayList<String> workTimeList);
        void BookingTypeListResult(ArrayList<BookingType> bookingTypeList);
      }

    /**
     * Each loading and paging callback here takes a message string.
     */
    interface BaseView extends IView{
        void showLoading(String message);
        void hideLoading(String message);
        void startLoadMore(String message);
        void endLoadMore(String message);
    }

    interface Model extends IModel {
        /**
         * The filters beginDate through dutyName are all Strings, followed by the int pageIndex
         * and pageSize.
         */
        Observable<ArrayList<Booking>> getBookingList(String token, String beginDate, String endDate, String bookingLabel, String projectName, String dutyName,
                                                      int pageIndex, int pageSize);

        Observable<Boolean> delBooking(String token, int id);
        /**
         * acceptBooking sends a projectName and a projectText along with the id, and cancelBooking
         * sends a text. deleteBooking and finishBooking need only the id.
         */
        Observable<Boolean> acceptBooking(String token, int id, String projectName, String projectText);
        Observable<Boolean> finishedBooking(String token, int id);
        Observable<Boolean> cancelBooking(String token, int id, String text);
        Observable<ArrayList<String>> getWorkTime(String token);
        Observable<ArrayList<BookingType>> getBookingTypeList(String token);
    }
}
