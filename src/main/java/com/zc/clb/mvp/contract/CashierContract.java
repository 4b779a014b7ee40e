/*
 * Declares the cashier contract around an order keyed by orderNo. Items enter by barcode, product
 * or service, and each of these calls returns the whole ConsumePackage. Edits to a single line use
 * an int id and return just that CurrentConsume. The contract also covers order cancellation, the
 * cashier list and member lookup.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.Cashier;
import com.zc.clb.mvp.model.entity.ConsumePackage;
import com.zc.clb.mvp.model.entity.CurrentConsume;
import com.zc.clb.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface CashierContract {
    interface View extends IView {
        /**
         * Receives the String yielded by GetCancelled.
         */
        void GetCancelledResult(String data);
        void DoCancelledResult(boolean success);
        void getCashierListResult(ArrayList<Cashier> cashierList);
        void GetBarcodeInResult(ConsumePackage data);
        void GetSelectProductResult(ConsumePackage data);
        void ReduceSelectProductResult(CurrentConsume data);
        void IncreaseSelectProductResult(CurrentConsume data);
        void DeleteSelectProductResult(CurrentConsume data);
        void AddSelectServiceResult(ConsumePackage data);
        void AddSelectProductResult(ConsumePackage data);
        void ClearSelectProductResult(boolean success);
        void changeNumberResult(CurrentConsume data);
        void GetUserListResult(ArrayList<UserInfo> list);
        void GetUserResult(UserInfo info);
      }

    interface Model extends IModel {
        /**
         * GetCancelled takes only the token. DoCancelled takes a cancelledId, the orderNo and a
         * reason, all as Strings.
         */
        Observable<String> GetCancelled(String token);
        Observable<Boolean> DoCancelled(String token,String cancelledId,String orderNo,String reason);
        Observable<ArrayList<Cashier>> getCashierList(String token);
        /**
         * The barcode, product and service add calls each take the orderNo and a data String, and
         * return the updated ConsumePackage for that order.
         */
        Observable<ConsumePackage> GetBarcodeIn(String token,String orderNo, String data);
        Observable<ConsumePackage> AddSelectProduct(String token,String orderNo, String data);
        Observable<ConsumePackage> AddSelectService(String token,String orderNo, String data);
        Observable<ConsumePackage> GetSelectProduct(String token,String orderNo);
        /**
         * Reduce, Increase and Delete take only an int line id, not the orderNo, and each returns
         * a single CurrentConsume.
         */
        Observable<CurrentConsume> ReduceSelectProduct(String token,int data);
        Observable<CurrentConsume> IncreaseSelectProduct(String token,int data);
        Observable<CurrentConsume> DeleteSelectProduct(String token,int data);
        Observable<Boolean> ClearSelectProduct(String token,String orderNo);
        /**
         * changeNumber sets quantity num on line id and returns that line as a CurrentConsume.
         */
        Observable<CurrentConsume> changeNumber(String token,int id, int num);
        Observable<ArrayList<UserInfo>> GetUserList(String token,String key, int pageIndex, int pageSize);
        /**
         * memberId is passed as a String.
         */
        Observable<UserInfo> GetUser(String token,String memberId);
    }
}
