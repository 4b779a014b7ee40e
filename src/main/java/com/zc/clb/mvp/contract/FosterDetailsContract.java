/*
 * Declares the foster detail contract: fetch the detail, finish a foster, or undo one. fosterId is
 * a String in GetFosterDetail but an int in FinishFoster and UndoFoster, and the finish and undo
 * callbacks receive Boolean flags.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.FosterInfo;

import io.reactivex.Observable;

public interface FosterDetailsContract {
    interface View extends IView {
        void renderFosterInfoResult(FosterInfo fosterInfo, String message);
        void renderFosterFinishResult(Boolean success);
        void renderFosterUndoResult(Boolean success);
      }

    interface Model extends IModel {
        Observable<FosterInfo> GetFosterDetail(String token, String fosterId, int relationType);
        Observable<Boolean> FinishFoster(String token, int fosterId, int fosterTypeId, int relationType, String remark);
        Observable<Boolean> UndoFoster(String token, int fosterId);
      }
}
