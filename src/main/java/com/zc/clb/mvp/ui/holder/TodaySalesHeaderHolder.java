/*
 * Holds the single text view of a sales list header row and fills it with the Sales record's order
 * number after a fixed label; nothing needs releasing.
 */
package com.zc.clb.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Sales;

public class TodaySalesHeaderHolder extends BaseHolder<Sales> {

    @BindView(R.id.today_sales_value)
    TextView mSalesValue;

    public TodaySalesHeaderHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(Sales data, int position) {
        // data must be non-null; a null ordernum prints as null after the label.
        mSalesValue.setText("订单号：" + data.ordernum);
    }

    @Override
    protected void onRelease() {

    }

}
