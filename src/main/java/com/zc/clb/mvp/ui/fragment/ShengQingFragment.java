package com.zc.clb.mvp.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.contract.OverdraftContract;
import com.zc.clb.mvp.model.entity.DaiLiShang;
import com.zc.clb.mvp.ui.activity.OverdraftActivity;
import com.zc.clb.mvp.ui.adapter.DaiLiShangAdapter;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请透支额度Fragment
 */
public class ShengQingFragment extends BaseFragment4 implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        OverdraftContract.BaseView {
    protected OverdraftActivity activity;
    private DaiLiShangAdapter adapter;
    private List<DaiLiShang> data = new ArrayList<>();
    private Dialog mDialog1;
    String total;
    protected View mLayout0;
    protected Button btnGo;
    private View footView;
    /**
     * A value of -1 means no row is pending. It is set on a row click, and cleared by cancel or by
     * removeItem.
     */
    private int mPosition = -1;

    public ShengQingFragment() {
        if (this.getArguments() == null) {
            this.setArguments(new Bundle());
        }
    }


    public static ShengQingFragment newInstance(String type) {
        ShengQingFragment contentFragment = new ShengQingFragment();

        Bundle args = new Bundle();
        args.putString("type", type);

        contentFragment.setArguments(args);
        return contentFragment;
    }

    @Override
    protected void initSearch() {
        // Builds the bottom button panel into the inherited mLayout, so mLayout must already exist
        // when this runs.
        mLayout0 = LayoutInflater.from(getContext()).inflate(R.layout.bottom_layout2, null, false);
        // Consuming every touch keeps taps on the panel from reaching the views behind it.
        mLayout0.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayout.addView(mLayout0, params);
        btnGo = (Button) mLayout0.findViewById(R.id.add_go);
        // The label set here replaces whatever text the layout gives the button.
        btnGo.setText("申请透支额度");
        btnGo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the apply button is handled here. Every other id falls through to BaseFragment4.
        switch (v.getId()) {
            case R.id.add_go:
                applyOverdraft();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * 发送申请
     */
    private void applyOverdraft() {
        if (activity != null) {
            // The bottom button sends a request with no row or id attached.
            activity.requestOverDraftList();
        }
    }

    @Override
    public void getData() {
        if (activity != null) {
            activity.getData(pullToRefresh, mType, getDataSize());
        }
    }

    @Override
    protected void showSearch() {

    }

    @Override
    public void updateData(Object obj) {
        if (pullToRefresh) {
            data.clear();
            adapter.notifyDataSetChanged();
            NullTime = 0;
        }
        List<DaiLiShang> list = (List) obj;
        // A null page leaves NullTime unchanged, unlike an empty list, which increments it.
        if (list != null) {
            if (list != null && list.size() > 0) {
                data.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                NullTime++;
            }
        }
        refreshView();
    }

    private void initHeadFoot() {
        footView = LayoutInflater.from(getContext()).inflate(R.layout.layout_foot, null);
        // Needs the adapter to exist, which is why initData calls this only after creating it.
        adapter.addFooterView(footView);
    }

    @Override
    public void initData() {
        // The host must be an OverdraftActivity, or this cast throws.
        activity = (OverdraftActivity) getActivity();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getActivity()));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        adapter = new DaiLiShangAdapter(data, mType);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object data, int position) {
                final DaiLiShang daili = (DaiLiShang) data;
                // The position is stored on any row click. Only the item_status view opens the
                // dialog.
                mPosition = position;
                switch (view.getId()) {
                    case R.id.item_status:
                        showConfirm(daili.agentid);
                        break;
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        initHeadFoot();
    }

    /**
     * 显示确认提示
     */
    private void showConfirm(final String id) {
        mDialog1 = DialogUtil.showCommonConfirm(getActivity(),
                "确认申请透支吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (activity != null) {
                            // The agent id must parse as an integer, or Integer.valueOf throws
                            // NumberFormatException. mPosition is left set, so removeItem can use
                            // it afterwards.
                            activity.todo(Integer.valueOf(id));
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
     * Removes by the position saved at click time, with no id check, so the list must not change
     * between the click and this call.
     */
    public void removeItem() {
        if (mPosition >= 0) {
            data.remove(mPosition);
            adapter.notifyItemRemoved(mPosition);
            mPosition = -1;
        }
    }

    @Override
    public int getDataSize() {
        return data.size();
    }
}
