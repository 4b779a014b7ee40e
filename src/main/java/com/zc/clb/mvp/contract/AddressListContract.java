/*
 * Declares a paged address list. getAddressList takes pageIndex and pageSize, each page is given
 * to renderAddressListResult, and the View also exposes startLoadMore and endLoadMore for paging
 * state.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.Address;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface AddressListContract {
    interface View extends IView {
        void renderAddressListResult(ArrayList<Address> addressList);
        void startLoadMore();
        void endLoadMore();
    }
    interface Model extends IModel {
        Observable<ArrayList<Address>> getAddressList(String token, int pageIndex, int pageSize);
    }
}
