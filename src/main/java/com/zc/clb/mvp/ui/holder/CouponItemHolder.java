/*
 * Shows a coupon row: the spend threshold, the discount, the remaining count and the expiry date,
 * inside a swipeable item. Tapping the main area forwards the click to the holder's own onClick
 * and opens the swipe layout. setData formats the Coupon fields into the four TextViews.
 */
package com.zc.clb.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Coupon;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.TimeUtils;

public class CouponItemHolder extends BaseHolder<Coupon> {

    @BindView(R.id.coupon_man)
    TextView tvMan;
    @BindView(R.id.coupon_jian)
    TextView tvJian;
    @BindView(R.id.coupon_number)
    TextView tvNumber;
    @BindView(R.id.coupon_date)
    TextView tvDate;
    @BindView(R.id.swipe_item_layout)
    SwipeItemLayout swipeItemLayout;

    public CouponItemHolder(View itemView) {
        super(itemView);
        // The row must contain a view with ID main, or setOnClickListener throws
        // NullPointerException.
        View view = itemView.findViewById(R.id.main);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is passed to the holder's inherited onClick first, and then the swipe
                // layout is opened.
                CouponItemHolder.this.onClick(v);
                swipeItemLayout.open();
            }
        });
    }

    @Override
    public void setData(Coupon data, int position) {
        LogUtils.d(data.toString());
        // The threshold and discount are shown as "满X元" and "减Y元", for example 100 and 10 give
        // "满100元" and "减10元".
        tvMan.setText("满"+ data.usecondition+"元");
        tvJian.setText("减"+ data.edu+"元");
        tvNumber.setText(data.remainnum +"张");
        // exptime is formatted as a year-month-day date by TimeUtils.
        tvDate.setText("有效期至：" + TimeUtils.getYMDFromLong(data.exptime));
    }

    @Override
    protected void onRelease() {

    }
}
