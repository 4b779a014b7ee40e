/*
 * Lists the SCActivity rows of one activity type in an ActivityAdapter. getData asks the host
 * activity for the page that starts at the current data size. The host hands the page back through
 * updateData, which either replaces the list on a refresh or appends to it, and counts empty pages
 * so that paging can stop.
 */
package com.zc.clb.mvp.ui.fragment;

import android.os.Bundle;

import com.zc.clb.mvp.model.entity.SCActivity;
import com.zc.clb.mvp.ui.adapter.ActivityAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the mall's activity list: the activities of one type (满减, 满送, ...), loaded by the
 * host MallActivityListActivity page by page.
 */
public class ActivityFragment extends BaseFragment5 {
    /**
     * The adapter holds this same list, so changes made to it appear after notifyDataSetChanged.
     */
    private List<SCActivity> data = new ArrayList<>();
    private ActivityAdapter adapter;

    /**
     * The type is stored as an int under "type", unlike the string "type" that BaseFragment1
     * reads.
     */
    public static ActivityFragment newInstance(int type) {
        ActivityFragment fragment = new ActivityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initSearch() {
    }

    @Override
    protected void showSearch() {
    }

    @Override
    protected void initData() {
        adapter = new ActivityAdapter(data, mType);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void getData() {
        // The host may not be attached yet, and then no request is sent.
        if (activity != null) {
            activity.getData(pullToRefresh, mType, getDataSize());
        }
    }

    @Override
    public void updateData(Object obj) {
        // A refresh restarts the list and the empty-page count before the new page is added.
        if (pullToRefresh) {
            data.clear();
            NullTime = 0;
        }
        // The host must pass an ArrayList of SCActivity; anything else fails at this cast.
        ArrayList<SCActivity> list = (ArrayList<SCActivity>) obj;
        if (list != null && list.size() > 0) {
            data.addAll(list);
        } else {
            // An empty or null page counts toward the limit on empty pages, so paging stops after
            // enough of them in a row.
            NullTime++;
        }
        adapter.notifyDataSetChanged();
        refresh();
    }

    @Override
    public int getDataSize() {
        return data.size();
    }
}
