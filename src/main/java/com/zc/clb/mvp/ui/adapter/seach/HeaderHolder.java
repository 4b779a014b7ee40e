/*
 * Holds the two text views of a section header row, looked up once when the holder is built, so
 * that binding code can set the title and the open text without searching the view again.
 */
package com.zc.clb.mvp.ui.adapter.seach;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zc.clb.R;

/**
 * Section header: the section's title and the 展开/关闭 switch.
 */
public class HeaderHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView openView;
    public HeaderHolder(View itemView) {
        super(itemView);
        // If the inflated layout lacks search_title or search_open, findViewById leaves the
        // matching field null.
        initView();
    }
    private void initView() {
        titleView = (TextView) itemView.findViewById(R.id.search_title);
        openView = (TextView) itemView.findViewById(R.id.search_open);
    }
}
