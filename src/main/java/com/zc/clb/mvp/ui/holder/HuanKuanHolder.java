/*
 * Shows one HuanKuan order record as a swipeable, checkable row: agent name, payment method,
 * operation time, total, series activity, order status and payment status. Taps on the main area
 * go to the base holder's onClick; the checkbox mirrors data.isCheck and cannot be toggled by
 * touch, so the checked state lives in the data rather than in the view.
 */
package com.zc.clb.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zc.clb.R;
import com.zc.clb.app.Constants;
import com.zc.clb.mvp.model.entity.HuanKuan;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.TimeUtils;

public class HuanKuanHolder extends BaseHolder<HuanKuan> {

    @BindView(R.id.item_title)
    TextView tvTitle;
    @BindView(R.id.item_pay_type)
    TextView tvPayType;
    @BindView(R.id.item_time)
    TextView tvTime;
    @BindView(R.id.item_total)
    TextView tvTotal;
    @BindView(R.id.item_activity)
    TextView tvActivity;
    @BindView(R.id.item_status)
    TextView tvStatus;
    @BindView(R.id.item_is_pay)
    TextView tvIsPay;
    @BindView(R.id.group_check)
    CheckBox checkBox;
    @BindView(R.id.swipe_item_layout)
    SwipeItemLayout swipeItemLayout;

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;
    private String mType;

    public HuanKuanHolder(View itemView, String type) {
        super(itemView);
        mType = type;
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();
        itemView.findViewById(R.id.main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HuanKuanHolder.this.onClick(view);
            }
        });


    }

    @Override
    public void setData(HuanKuan data, int position) {
        // An empty agentname leaves the title untouched, so a recycled row keeps the previous
        // entry's name.
        if (!TextUtils.isEmpty(data.agentname)) {
            tvTitle.setText(data.agentname);
        }
        String paied = "支付方式：";
        // A paytype outside the four listed codes, or null, leaves just the "支付方式：" prefix.
        if (TextUtils.equals(data.paytype, "1")) {//1 支付宝 7 微信 8 银联 5 透支
            paied += "支付宝";
        } else if (TextUtils.equals(data.paytype, "7")) {
            paied += "微信";
        } else if (TextUtils.equals(data.paytype, "8")) {
            paied += "银联";
        } else if (TextUtils.equals(data.paytype, "5")) {
            paied += "透支";
        }
        tvPayType.setText(paied);

        if (!TextUtils.isEmpty(data.inputtime)) {
            // inputtime goes to TimeUtils as the raw string and is shown after the "操作时间 " prefix;
            // an empty value clears the view.
            tvTime.setText("操作时间 " + TimeUtils.getYMDFromLong(data.inputtime));
        } else {
            tvTime.setText("");
        }
        if (!TextUtils.isEmpty(data.prices)) {
            tvTotal.setText("合计金额 " + data.prices);
        } else {
            tvTotal.setText("");
        }
        if (!TextUtils.isEmpty(data.xiliactivity)) {
            tvActivity.setText("系列活动：" + data.xiliactivity);
        } else {
            // A missing activity still prints the label, ending in "无", so the line is always
            // present.
            tvActivity.setText("系列活动：无");
        }

        // The status and ispay codes are turned into text by Constants before the labels are
        // prefixed.
        tvStatus.setText("订单状态：" + Constants.getOrderStatus(data.status));
        tvIsPay.setText("付款状态：" + Constants.getOrderIsPay(data.ispay));
        // Not clickable, so taps on the box do not flip it; setChecked below is the only way this
        // holder changes its state.
        checkBox.setClickable(false);
        if (data.isCheck) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    @Override
    protected void onRelease() {

    }


}
