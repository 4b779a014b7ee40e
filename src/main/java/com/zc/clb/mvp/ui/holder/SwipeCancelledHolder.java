/*
 * Shows one cancellation record in a swipeable list row: the order number, date, name, phone,
 * note, and total amount with a label. The constructor forwards clicks on the row body and on its
 * delete and edit views to BaseHolder's onClick, which receives the view that was tapped. A tap on
 * the row body also opens the swipe layout. setData overwrites all six text views on every bind,
 * so a reused row never keeps text from the record it showed before.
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
import com.zc.clb.mvp.model.entity.Cancelled;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.TimeUtils;

public class SwipeCancelledHolder extends BaseHolder<Cancelled> {

    @BindView(R.id.cancelled_item_order)
    TextView tvOrder;
    @BindView(R.id.cancelled_item_time)
    TextView tvTime;
    @BindView(R.id.cancelled_item_name)
    TextView tvName;
    @BindView(R.id.cancelled_item_phone)
    TextView tvPhone;
    @BindView(R.id.cancelled_item_bz)
    TextView tvBZ;
    @BindView(R.id.cancelled_item_hj)
    TextView tvHJ;
    @BindView(R.id.swipe_item_layout)
    SwipeItemLayout swipeItemLayout;

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public SwipeCancelledHolder(View itemView) {
        super(itemView);
        // The application context has to be an App for this cast to work.
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();
        itemView.findViewById(R.id.main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwipeCancelledHolder.this.onClick(v);
                // The click is passed on first, and then the swipe layout opens, so the tapped
                // view reaches onClick before the layout opens.
                swipeItemLayout.open();
            }
        });
        itemView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwipeCancelledHolder.this.onClick(v);
            }
        });
        itemView.findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwipeCancelledHolder.this.onClick(v);
            }
        });
    }

    @Override
    public void setData(Cancelled data, int position) {
        // Each bound record is logged through its toString.
        LogUtils.d(data.toString());
        // Each view is written only for a non-empty value. An empty or null value clears the
        // earlier text.
        if (!TextUtils.isEmpty(data.cancell_num)) {
            tvOrder.setText(data.cancell_num);
        } else {
            tvOrder.setText("");
        }
        if (!TextUtils.isEmpty(data.inputtime)) {
            // Unlike the supplier row, an empty inputtime clears the date. A non-empty value is
            // formatted by TimeUtils.getYMDFromLong.
            tvTime.setText(TimeUtils.getYMDFromLong(data.inputtime));
        } else {
            tvTime.setText("");
        }
        if (!TextUtils.isEmpty(data.truename)) {
            tvName.setText(data.truename);
        } else {
            tvName.setText("");
        }
        if (!TextUtils.isEmpty(data.phone)) {
            tvPhone.setText(data.phone);
        } else {
            tvPhone.setText("");
        }
        if (!TextUtils.isEmpty(data.cancell_note)) {
            tvBZ.setText(data.cancell_note);
        } else {
            tvBZ.setText("");
        }
        if (!TextUtils.isEmpty(data.cancell_amount)) {
            // Only the amount carries a label. For example, cancell_amount "12.50" shows as "总价
            // 12.50", and an empty amount shows "".
            tvHJ.setText("总价 " + data.cancell_amount);
        } else {
            tvHJ.setText("");
        }
    }

    /**
     * Nothing needs releasing here.
     */
    @Override
    protected void onRelease() {

    }

}
