/*
 * Lists member groups page by page and deletes them: the Model returns the groups, and a
 * BaseResponse for a delete. The View renders the list, brackets load-more and gets a delete flag
 * with a message.
 */
package com.zc.clb.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.zc.clb.mvp.model.api.ReceiveData;
import com.zc.clb.mvp.model.entity.MemberGroup;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * 会员等级
 */
public interface MembershipGradeContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void renderMemberGroupListResult(ArrayList<MemberGroup> data);

        void startLoadMore();
        void endLoadMore();

        void deleteMemberGroupResult(boolean b,String msg);
    }

    //Model 层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<ArrayList<MemberGroup>> getMemberGroupList(String token, int pageIndex, int pageSize);

        Observable<ReceiveData.BaseResponse> deleteMemberGroup(String token, int groupId);
    }
}
