/*
 * Lists projects for a ChargeAccountActivity in a swipeable RecyclerView and lets the user edit or
 * delete each row. Fields such as pullToRefresh, NullTime, mType and mRecyclerView come from
 * BaseFragment3. getData asks the activity for the project list, passing the current row count,
 * and the activity answers through updateData. A delete first goes through a confirm dialog, which
 * records the project id and the row position. deleteResult then removes the matching row when the
 * activity reports success. A REQUEST_CODE result with RESULT_OK reloads the list from the start.
 */
package com.zc.clb.mvp.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.contract.OutboundContract;
import com.zc.clb.mvp.model.entity.Project;
import com.zc.clb.mvp.ui.activity.ChargeAccountActivity;
import com.zc.clb.mvp.ui.adapter.ProjectAdapter;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目管理Fragment
 */
public class ProjectFragment extends BaseFragment3 implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        OutboundContract.BaseView {
    protected ChargeAccountActivity activity;
    private ProjectAdapter adapter;
    private List<Project> data = new ArrayList<>();
    private Dialog mDialog1;
    private static final int REQUEST_CODE = 1;
    String total;
    /**
     * A value of -1 means no delete is pending. It is set on any row click and reset on cancel or
     * after a successful delete.
     */
    private int mPosition = -1;
    /**
     * Project id of the delete sent last. deleteResult removes the row with this id.
     */
    private String mDeleteId;

    public ProjectFragment() {
        if (this.getArguments() == null) {
            this.setArguments(new Bundle());
        }
    }


    public static ProjectFragment newInstance(String type) {
        ProjectFragment contentFragment = new ProjectFragment();

        Bundle args = new Bundle();
        args.putString("type", type);

        contentFragment.setArguments(args);
        return contentFragment;
    }

    @Override
    protected void initSearch() {

    }

    @Override
    public void onClick(View v) {
        // No id is handled here, so every click goes to BaseFragment3.
        switch (v.getId()) {
            default:
                break;
        }
        super.onClick(v);
    }

    @Override
    public void getData() {
        if (activity != null) {
            activity.getProjectList(pullToRefresh, mType, getDataSize());
        }
    }

    @Override
    protected void showSearch() {

    }

    @Override
    public void updateData(Object obj) {
        // On a refresh the list is emptied and NullTime reset before the new page is added.
        // Otherwise the page is appended: 20 rows plus a page of 10 gives 30.
        if (pullToRefresh) {
            data.clear();
            adapter.notifyDataSetChanged();
            NullTime = 0;
        }
        // A null or empty page counts as an empty load and increments NullTime.
        List<Project> list = (List) obj;
        if (list != null && list.size() > 0) {
            data.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            NullTime++;
        }
        refreshView();
    }

    @Override
    public void initData() {
        // The host must be a ChargeAccountActivity, or this cast throws.
        activity = (ChargeAccountActivity) getActivity();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getContext()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter = new ProjectAdapter(data, mType);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                final Project project = (Project) data;
                // The position is recorded for edit clicks as well. Only a confirmed delete
                // followed by deleteResult consumes it.
                mPosition = position;
                switch (view.getId()) {
                    case R.id.edit:
                        // The project id must parse as an integer, or Integer.valueOf throws
                        // NumberFormatException.
                        activity.showEditProject(Integer.valueOf(project.projectid), project.projectname);
                        break;
                    case R.id.delete:
                        showConfirm(project.projectid);
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    pullToRefresh = true;
                    getData();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示确认提示
     */
    private void showConfirm(final String id) {
        mDialog1 = DialogUtil.showCommonConfirm(getContext(),
                "确认删除该记录吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The id is stored before the request goes out, so deleteResult can find
                        // the row by id when the reply arrives.
                        mDeleteId = id;
                        if (activity != null) {
                            activity.deleteProject(Integer.valueOf(id));
                        }
                        mDialog1.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mDialog1.dismiss();
                        mPosition = -1;
                    }
                });
        mDialog1.show();
    }

    /**
     * Acts only while a delete is pending, and finds the row by id rather than by the stored
     * position. For rows with ids 7, 9 and 12 and mDeleteId "9", index 1 is removed and
     * notifyItemRemoved(1) is sent. On failure mPosition keeps its value.
     */
    public void deleteResult(boolean isSuccess) {
        if (isSuccess) {
            if (mPosition >= 0) {
                for (int i = 0; i < data.size(); i++) {
                    if (TextUtils.equals(data.get(i).projectid, mDeleteId)) {
                        data.remove(i);
                        adapter.notifyItemRemoved(i);
                        break;
                    }
                }
                mPosition = -1;
            }
        }
    }

    @Override
    public int getDataSize() {
        return data.size();
    }
}
