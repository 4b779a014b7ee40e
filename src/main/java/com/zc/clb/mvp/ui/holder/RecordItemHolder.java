/*
 * Shows one order record in a list row: order number, creation time, item name, quantity, unit
 * price, discount and a total in red HTML. setData writes straight from the Order fields. Only the
 * time and the unit price are guarded against empty values.
 */
package com.zc.clb.mvp.ui.holder;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Order;
import com.zc.clb.utils.TimeUtils;

public class RecordItemHolder extends BaseHolder<Order> {

    @BindView(R.id.foster_statistics_order)
    TextView mOrder;
    @BindView(R.id.foster_statistics_time)
    TextView mTime;
    @BindView(R.id.foster_statistics_project)
    TextView mProject;
    @BindView(R.id.foster_statistics_dis)
    TextView mDis;
    @BindView(R.id.foster_statistics_price)
    TextView mPrice;
    @BindView(R.id.foster_statistics_discount)
    TextView mDiscount;
    @BindView(R.id.foster_statistics_total)
    TextView mTotal;

    public RecordItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(Order data, int position) {
        mOrder.setText("订单号：" + data.ordernum);
        // inputtime is parsed as a long and passed to TimeUtils.getTimeStrDate. A non-numeric
        // value throws NumberFormatException. An empty value leaves the text from the row's
        // previous item.
        if (!TextUtils.isEmpty(data.inputtime)) {
            mTime.setText(TimeUtils.getTimeStrDate(Long.valueOf(data.inputtime)));
        }
        mProject.setText(data.name);

        mDis.setText("数量x" + data.numbers);

        // Defaulting to "" keeps an empty or null prices from printing as "null" after the label.
        String price = "";
        if (!TextUtils.isEmpty(data.prices)) {
            price = data.prices;
        }

        mPrice.setText("单价 " + price);

        mDiscount.setText("折扣 " + data.ratio + "%");

        // The same variable is reused for the HTML string, with amount concatenated as is.
        price = "总价：<font color=\'#d0021b\'>￥" + data.amount + "</font>";
        // Html.fromHtml with a flags argument needs API 24. Flag 0 keeps legacy parsing.
        if (Build.VERSION.SDK_INT >= 24) {
            mTotal.setText(Html.fromHtml(price, 0));
        } else {
            mTotal.setText(Html.fromHtml(price));
        }
    }

    @Override
    protected void onRelease() {

    }
}
