/*
 * Shows one foster order in a statistics row: order number, creation and end times, owner, pet,
 * days, unit price, discount and a colored total. The constructor routes taps on the cancel view
 * to the base holder's mOnViewClickListener together with the row's position; setData only fills
 * text and keeps no state between calls.
 */
package com.zc.clb.mvp.ui.holder;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.FosterInfo;
import com.zc.clb.utils.TimeUtils;

public class FosterStatisticsItemHolder extends BaseHolder<FosterInfo> {

    @BindView(R.id.foster_statistics_order)
    TextView mOrder;
    @BindView(R.id.foster_statistics_time)
    TextView mTime;
    @BindView(R.id.foster_statistics_project)
    TextView mProject;
    @BindView(R.id.foster_statistics_dis)
    TextView mDis;
    @BindView(R.id.foster_statistics_pet)
    TextView mPet;
    @BindView(R.id.foster_statistics_date)
    TextView mDate;
    @BindView(R.id.foster_statistics_price)
    TextView mPrice;
    @BindView(R.id.foster_statistics_discount)
    TextView mDiscount;
    @BindView(R.id.foster_statistics_total)
    TextView mTotal;
    @BindView(R.id.foster_statistics_end)
    TextView mEnd;
    @BindView(R.id.foster_statistics_end_time)
    TextView mEndTime;
    @BindView(R.id.foster_statistics_layout1)
    RelativeLayout layout1;
    @BindView(R.id.foster_statistics_layout2)
    RelativeLayout layout2;
    @BindView(R.id.foster_statistics_layout3)
    RelativeLayout layout3;
    @BindView(R.id.foster_statistics_layout4)
    RelativeLayout layout4;
    @BindView(R.id.foster_statistics_layout5)
    RelativeLayout layout5;


    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;


    public FosterStatisticsItemHolder(View itemView) {
        super(itemView);
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();

        itemView.findViewById(R.id.foster_statistics_cancel_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getPosition() is read when the tap happens, so the reported index follows the
                // row's place at that moment rather than when setData ran.
                mOnViewClickListener.onViewClick(view,getPosition());
            }
        });
    }

    @Override
    public void setData(final FosterInfo data, int position) {
        mOrder.setText("订单号：" + data.ordernum);
        if (!TextUtils.isEmpty(data.inputtime)) {
            // inputtime and endtime go through Long.valueOf, so empty values are skipped,
            // non-numeric ones throw NumberFormatException, and a skipped field keeps whatever a
            // recycled row showed before.
            mTime.setText(TimeUtils.getTimeStrDate(Long.valueOf(data.inputtime)));
        }
        mProject.setText(data.truename);
        mDis.setText(data.phone);
        mPet.setText(data.petname);
        mDate.setText(data.days);
        // For days "3" the label reads "天数 3天".
        mDate.setText("天数 " + data.days + "天");
        if (!TextUtils.isEmpty(data.endtime)) {
            mEndTime.setText(TimeUtils.getTimeStrDate(Long.valueOf(data.endtime)));
        }
        mPrice.setText("单价 " + data.price);
        // ratio is shown as given with a percent sign, so "90" gives "折扣 90%".
        mDiscount.setText("折扣 " + data.ratio + "%");
        // The amount sits inside a font tag so only it takes the color; for amount "120" the label
        // reads "总计：￥120".
        String s = "总计：<font color='#d0021b'>￥" + data.amount + "</font>";
        // Html.fromHtml with a flags argument exists from API 24; older versions only offer the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            mTotal.setText(Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY));
        } else {
            mTotal.setText(Html.fromHtml(s));
        }
    }

    @Override
    protected void onRelease() {

    }
}
