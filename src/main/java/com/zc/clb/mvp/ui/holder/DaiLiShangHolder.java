/*
 * Shows one DaiLiShang entry as a swipeable row with agent name, overdraft total, remaining amount
 * and a status view that also acts as a request button. The constructor wires two taps: the main
 * area opens the swipe layout, while the status view hands its click to the base holder's onClick.
 * setData writes all four text views on every call, so a recycled row shows nothing from an
 * earlier entry.
 */
package com.zc.clb.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.DaiLiShang;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;

public class DaiLiShangHolder extends BaseHolder<DaiLiShang> {


    @BindView(R.id.item_title)
    TextView tvTitle;
    @BindView(R.id.item_remain)
    TextView tvRemain;
    @BindView(R.id.item_total)
    TextView tvTotal;
    @BindView(R.id.item_status)
    TextView tvStatus;
    @BindView(R.id.swipe_item_layout)
    SwipeItemLayout swipeItemLayout;

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public DaiLiShangHolder(View itemView, String type) {
        super(itemView);
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();
        itemView.findViewById(R.id.main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // swipeItemLayout is read when the tap arrives, not when the listener is created,
                // so it only has to be bound before the first tap.
                swipeItemLayout.open();
            }
        });
        itemView.findViewById(R.id.item_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DaiLiShangHolder.this.onClick(view);
            }
        });

    }

    @Override
    public void setData(DaiLiShang data, int position) {
        // Empty fields clear whatever text the view already shows.
        if (!TextUtils.isEmpty(data.agentname)) {
            tvTitle.setText(data.agentname);
        } else {
            tvTitle.setText("");
        }
        // TextUtils.equals returns false for null, so isrequest "1" shows the pending label and
        // disables the view, while any other value, null included, shows the apply label and
        // enables it again, which a recycled row needs after it was disabled.
        if (TextUtils.equals(data.isrequest, "1")) {
                            tvStatus.setText("额度申请中");
                tvStatus.setEnabled(false);
        }else {
                tvStatus.setText("申请透支");
                tvStatus.setEnabled(true);
        }
        if (!TextUtils.isEmpty(data.total)) {
            // For total "500" this yields "500", a line break, then the caption, putting the
            // amount above its label.
            tvTotal.setText(data.total+"\n透支总额");
        } else {
            tvTotal.setText("");
        }
        if (!TextUtils.isEmpty(data.remain)) {
            tvRemain.setText(data.remain+"\n剩余额度");
        } else {
            tvRemain.setText("");
        }
    }

    @Override
    protected void onRelease() {

    }


}
