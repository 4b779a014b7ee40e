/*
 * Backs the form for adding or editing a member group: the Model loads one group by id and adds or
 * edits a group from name, discount, remarks, sort index, status and date range, all passed as
 * strings. The View gets the group or a success flag.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.entity.MemberGroup;

import io.reactivex.Observable;

public interface MembershipGradeAddEditContract {

    interface View extends IView {
        void getMemberGroupResult(MemberGroup data);
        void addMemberGroupResult(boolean success);

        void editMemberGroupResult(boolean success);
    }

    interface Model extends IModel {
        Observable<MemberGroup> getMemberGroup(String token,String groupId);

        Observable<Boolean> addMemberGroup(String token, String groupName, String discount, String groupRemark, String valueRemark, String sortIndex, String status, String startDate, String endDate);

        Observable<Boolean> editMemberGroup(String token,String groupId,String groupName,String discount,String groupRemark,String valueRemark,String sortIndex,String status,String startDate,String endDate);
    }
}
