/*
 * Shows a list of Project items in the project_item layout. The type string given to the
 * constructor is passed to every ProjectItemHolder, so one adapter can render rows differently by
 * type. The header and footer hooks do nothing.
 */
package com.zc.clb.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Project;
import com.zc.clb.mvp.ui.holder.ProjectItemHolder;

import java.util.List;

public class ProjectAdapter extends DefaultAdapter<Project> {
    /**
     * Kept only to pass to each holder when it is created. Changing it later does not affect
     * holders that already exist.
     */
    private String mType;

    public ProjectAdapter(List<Project> infos, String type) {
        super(infos);
        mType = type;
    }

    @Override
    public BaseHolder<Project> getHolder(View v, int viewType) {
        return new ProjectItemHolder(v, mType);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.project_item;
    }

    @Override
    protected void onBindHeaderView(View holder) {

    }

    @Override
    protected void onBindFooterView(View holder) {

    }
}
