/*
 * Declares the View callbacks and the single Model call for a paged user list: getUsers takes a
 * token, a shop id and a page, and emits one HYKCZ value.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.HYKCZ;

import io.reactivex.Observable;

public interface UserContract {
    interface View extends IView {
        void renderUserListResult(HYKCZ data);

        void endLoadMore();

        void startLoadMore();
    }

    interface Model extends IModel {

        Observable<HYKCZ> getUsers(String token, int shopId, int page);
    }
}
