/*
 * Renders one order in a sales statistics list: number and time, customer name, pet, phone, member
 * card and total, with a refund button that follows the order's refund flag. The constructor
 * forwards taps on the consume block, the refund button and the SMS button to the onClick
 * inherited from BaseHolder. setData overwrites the views for each Sales as rows are reused. The
 * order block and the customer block are hidden when all of their source fields are empty.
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
import com.zc.clb.mvp.model.entity.Sales;
import com.zc.clb.utils.TimeUtils;

public class SalesStatisticsItemHolder extends BaseHolder<Sales> {
    @BindView(R.id.statistics_item_order)
    TextView mOrder;
    @BindView(R.id.statistics_item_time)
    TextView mTime;
    @BindView(R.id.statistics_item_project)
    TextView mProject;
    @BindView(R.id.statistics_item_pet_name)
    TextView mPetName;
    @BindView(R.id.statistics_item_dis)
    TextView mDis;
    @BindView(R.id.statistics_item_card)
    TextView mCard;
    @BindView(R.id.statistics_item_hj)
    TextView mHJ;
    @BindView(R.id.statistics_item_layout1)
    RelativeLayout layout1;
    @BindView(R.id.statistics_item_layout2)
    RelativeLayout layout2;
    @BindView(R.id.statistics_item_layout3)
    RelativeLayout layout3;
    @BindView(R.id.statistics_item_layout5)
    RelativeLayout layout5;

    @BindView(R.id.statistics_item_cancel_order)
    TextView btnCancel;

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public SalesStatisticsItemHolder(View itemView) {
        super(itemView);
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();

        // Each of the three listeners passes the tapped view on, so a single onClick handles
        // consume, refund and SMS taps. The views are looked up directly, so an id missing from
        // the layout would make findViewById return null and this call throw.
        itemView.findViewById(R.id.all_consume_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SalesStatisticsItemHolder.this.onClick(v);
            }
        });
        itemView.findViewById(R.id.statistics_item_cancel_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SalesStatisticsItemHolder.this.onClick(v);
            }
        });

        itemView.findViewById(R.id.statistics_item_sms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SalesStatisticsItemHolder.this.onClick(v);
            }
        });
    }

    @Override
    public void setData(Sales data, int position) {

        // The order label is always written. A null ordernum shows as the word null after the
        // label.
        mOrder.setText("订单号："+data.ordernum);

        // A non-numeric inputtime throws NumberFormatException. An empty one clears the time.
        if (!TextUtils.isEmpty(data.inputtime))
            mTime.setText(TimeUtils.getTimeStrDate(Long.valueOf(data.inputtime)));
        else
            mTime.setText("");

        // mProject shows truename and mDis shows phone.
        mProject.setText(data.truename);
        mPetName.setText(data.petname);
        mDis.setText(data.phone);
        mCard.setText("会员卡 "+data.cardnumber);

        // The total is built as HTML with a font color tag. API 24 and later use the flags
        // overload of Html.fromHtml, and earlier versions use the one-argument form. A null
        // order_amout renders as null.
        String text = "合计：<font color='#d0021b'>￥" +data.order_amout + "</font>";
        if (Build.VERSION.SDK_INT >= 24)
            mHJ.setText(Html.fromHtml(text,Html.FROM_HTML_MODE_LEGACY));
        else
            mHJ.setText(Html.fromHtml(text));

        // Values other than "1" show the button as not yet refunded.
        if (TextUtils.equals(data.isrefund, "1")) {
            btnCancel.setText("已退单");
            btnCancel.setBackgroundResource(R.drawable.common_round_bg9);
        }else {
            btnCancel.setText("退单");
            btnCancel.setBackgroundResource(R.drawable.common_round_bg2);
        }

        // Visibility is set both ways on every call, so a row hidden for one order reappears for
        // the next order bound to the same holder.
        if (TextUtils.isEmpty(data.ordernum) && TextUtils.isEmpty(data.inputtime)) {
            layout1.setVisibility(View.GONE);
        } else {
            layout1.setVisibility(View.VISIBLE);
        }

        // The customer block disappears only when name, pet and phone are all empty. Any one
        // non-empty value keeps it visible.
        if (TextUtils.isEmpty(data.truename) && TextUtils.isEmpty(data.petname)  && TextUtils.isEmpty(data.phone)) {
            layout2.setVisibility(View.GONE);
        } else {
            layout2.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Nothing is released here. The views keep their content until the next setData.
     */
    @Override
    protected void onRelease() {

    }

}
