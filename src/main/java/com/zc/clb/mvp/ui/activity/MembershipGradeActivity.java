/*
 * Shows the member grades in a swipeable RecyclerView and lets the user add, edit or delete them.
 * getData and getDataSize override BaseRRCActivity hooks: getData asks the presenter for the list,
 * and the answer comes back through renderMemberGroupListResult into updateData, which replaces or
 * extends mData. Add and edit open MembershipGradeAddEditActivity for a result, and a RESULT_OK
 * reply triggers a full reload. Delete asks for confirmation, records the grade id, and removes
 * the matching row only when deleteMemberGroupResult reports success.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerMembershipGradeComponent;
import com.zc.clb.di.module.MembershipGradeModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.MembershipGradeContract;
import com.zc.clb.mvp.model.entity.MemberGroup;
import com.zc.clb.mvp.presenter.MembershipGradePresenter;
import com.zc.clb.mvp.ui.adapter.MemberGroupItemAdapter;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.DialogUtil;

import java.util.ArrayList;

public class MembershipGradeActivity extends BaseRRCActivity<MembershipGradePresenter> implements MembershipGradeContract.View {
    /**
     * Shared by the add launch and the edit launch, so onActivityResult handles both the same way.
     */
    private static final int REQUEST_CODE = 1;
    @BindView(R.id.nav_title)
    TextView mTitle;
    @BindView(R.id.nav_right_text2)
    TextView tvRight2;
    /**
     * The list given to the adapter; each change to it here is followed by a notify call on the
     * adapter.
     */
    private ArrayList<MemberGroup> mData = new ArrayList<>();
    private MemberGroupItemAdapter adapter;
    /**
     * Kept in a field so that both the confirm and the cancel listener can dismiss the same
     * dialog.
     */
    private Dialog mDialog;
    /**
     * Stays -1 until a delete is confirmed; deleteMemberGroupResult acts only once it is 0 or
     * more.
     */
    private int mPosition = -1;
    /**
     * Id of the grade waiting on a delete result.
     */
    private String mDeleteId;
    @OnClick({R.id.nav_back,R.id.nav_right_text2})
    public void click(View v){
        switch (v.getId()){
            case R.id.nav_back:
                killMyself();
                break;
            case R.id.nav_right_text2:
                Intent intent = new Intent(this,MembershipGradeAddEditActivity.class);
                startActivityForResult(intent,REQUEST_CODE);
                break;
        }
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMembershipGradeComponent
                .builder()
                .appComponent(appComponent)
                .membershipGradeModule(new MembershipGradeModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initSearch(){
    }

    @Override
    protected void initData() {
        initView();
    }

    @Override
    protected void getData() {
        // Sends the count of rows already held as the third argument, e.g. 0 on the first load.
        mPresenter.getMemberGroupList(pullToRefresh,UserManage.getInstance().getUser().getToken(),mData.size());
    }

    @Override
    public int getDataSize() {
        return mData.size();
    }

    private void initView(){
        mTitle.setText("会员级别设置");
        setTitle("会员级别设置");
        tvRight2.setText("添加");
        tvRight2.setVisibility(View.VISIBLE);
        // Hides layoutKey from the base layout; initSearch is left empty to match.
        layoutKey.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));//RecyclerView侧滑菜单
        mRecyclerView.setBackgroundColor(Color.parseColor("#f2f2f2"));
        adapter = new MemberGroupItemAdapter(mData);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                // The adapter reports clicks on child views, so the clicked view's id picks
                // between edit and delete.
                switch (view.getId()){
                    case R.id.edit:
                        Intent intent = new Intent(MembershipGradeActivity.this,MembershipGradeAddEditActivity.class);
                        Bundle bundle = new Bundle();
                        // The edit screen reads this "group" extra to switch into edit mode.
                        bundle.putSerializable("group",(MemberGroup) data);
                        intent.putExtras(bundle);
                        startActivityForResult(intent,REQUEST_CODE);
                        break;
                    case R.id.delete:
                        mDialog = DialogUtil.showCommonConfirm(MembershipGradeActivity.this, "确定删除该级别？", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MemberGroup group = (MemberGroup)data;
                                // The row index and id are captured at confirm time. The row
                                // with this id is removed only when the presenter reports
                                // success in deleteMemberGroupResult.
                                mPosition = position;
                                mDeleteId = group.id;
                                // group.id must parse as an int, or Integer.valueOf throws before
                                // the request is sent.
                                mPresenter.deleteMemberGroup(UserManage.getInstance().getUser().getToken(),Integer.valueOf(group.id));
                                mDialog.dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
                            }
                        });
                        mDialog.show();
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_CODE:
                // A cancelled add or edit screen leaves the list as it is.
                if(resultCode==Activity.RESULT_OK){
                    // Forces a full reload, so updateData clears mData before adding the fresh
                    // rows.
                    pullToRefresh=true;
                    getData();
                }
                break;
        }
    }

    @Override
    public void renderMemberGroupListResult(ArrayList<MemberGroup> data) {
        updateData(data);

    }

    public void updateData(ArrayList<MemberGroup> lists){
        // On refresh the old rows are dropped and NullTime restarts at 0.
        if(pullToRefresh){
            mData.clear();
            adapter.notifyDataSetChanged();
            NullTime = 0;        }
        // A null or empty page adds nothing and bumps NullTime, e.g. two empty pages after a
        // refresh leave it at 2; refreshView runs in every case.
        if(lists!=null&&lists.size()>0){
            mData.addAll(lists);
            adapter.notifyDataSetChanged();}
        else{
            NullTime++;        }
        refreshView();
    }

    @Override
    public void deleteMemberGroupResult(boolean result, String desc) {
        // Matches by the saved id rather than the saved position, so the right row is removed even
        // if the list shifted in the meantime; if no row has that id, nothing changes. A failed
        // result leaves the list untouched.
        if (result&&mPosition>=0){
            for (int i = 0; i < mData.size(); i++) {
                if (TextUtils.equals(mData.get(i).id, mDeleteId)) {
                    mData.remove(i);
                    adapter.notifyItemRemoved(i);
                    break;
                }
            }
        }
    }
}
