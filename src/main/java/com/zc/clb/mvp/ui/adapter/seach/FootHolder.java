/*
 * Holds a section footer row, finding its confirm and cancel buttons once at construction so the
 * adapters can set their visibility and click handlers on each bind.
 */
package com.zc.clb.mvp.ui.adapter.seach;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.zc.clb.R;

public class FootHolder extends RecyclerView.ViewHolder {
    public Button btnOk;
    public Button btnCancel;
    public FootHolder(View itemView) {
        super(itemView);
        initView();
    }
    private void initView() {
        btnOk = (Button) itemView.findViewById(R.id.search_btn_ok);
        btnCancel= (Button) itemView.findViewById(R.id.search_btn_cancel);
    }
}
