/*
 * Holds one tag row of a sectioned search list, finding its check box once at construction so
 * every later bind can reuse it.
 */
package com.zc.clb.mvp.ui.adapter.seach;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.zc.clb.R;

public class  DescHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public DescHolder(View itemView) {
        super(itemView);
       initView();
    }
    private void initView() {
        checkBox = (CheckBox) itemView.findViewById(R.id.tv_desc);
    }
}
