/*
 * Fills one statistics row for a Product: order number, time, item name, seller, unit price,
 * discount percent, quantity, cost total, amount, and profit. Profit is the amount minus p_price
 * times numbers. It is rendered as HTML with the figure in red, using the Html.fromHtml overload
 * that matches the device's API level. The constructor only fetches the image loader and sets up
 * no click handling. layout1 is hidden when the row has neither an order number nor a time.
 */
package com.zc.clb.mvp.ui.holder;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.math.BigDecimal;

import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.utils.TimeUtils;

public class ProductServiceItemHolder extends BaseHolder<Product> {
    @BindView(R.id.statistics_item_hj)
    TextView mHJ;
    @BindView(R.id.statistics_item_discount)
    TextView mDiscount;
    @BindView(R.id.statistics_item_project)
    TextView mProject;
    @BindView(R.id.statistics_item_user)
    TextView mUser;
    @BindView(R.id.statistics_item_number)
    TextView mNumber;
    @BindView(R.id.statistics_item_price)
    TextView mPrice;
    @BindView(R.id.statistics_item_dis)
    TextView mDis;
    @BindView(R.id.statistics_item_total)
    TextView mTotal;
    @BindView(R.id.statistics_item_profit)
    TextView mProfit;
    @BindView(R.id.statistics_item_time)
    TextView mTime;
    @BindView(R.id.statistics_item_order)
    TextView mOrder;
    @BindView(R.id.statistics_item_layout1)
    RelativeLayout layout1;
    @BindView(R.id.statistics_item_layout2)
    RelativeLayout layout2;
    @BindView(R.id.statistics_item_layout3)
    RelativeLayout layout3;
    @BindView(R.id.statistics_item_layout4)
    RelativeLayout layout4;
    @BindView(R.id.statistics_item_layout5)
    RelativeLayout layout5;
    @BindView(R.id.statistics_item_layout6)
    RelativeLayout layout6;
    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public ProductServiceItemHolder(View itemView) {
        super(itemView);
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    public void setData(Product data, int position) {
        String orderno = "";
        if (!TextUtils.isEmpty(data.ordernum)) {
            orderno = data.ordernum;
        }
        // The order number prefix is always shown; only the number after it is left blank when
        // ordernum is missing.
        mOrder.setText("订单号：" + orderno);
        if (!TextUtils.isEmpty(data.inputtime)) {
            // inputtime must be a whole-number string for Long.valueOf, or a NumberFormatException
            // is thrown.
            mTime.setText(TimeUtils.getTimeStrDate(Long.valueOf(data.inputtime)));
        } else {
            mTime.setText("");
        }
        mProject.setText(data.name);
        mUser.setText(data.sellname);
        // These fields are concatenated without checks. For example, ratio "15" gives "折扣 15%".
        mPrice.setText("单价 " + data.prices);
        mDiscount.setText("折扣 " + data.ratio + "%");
        mNumber.setText("数量x" + data.numbers);
        double hj = 0;
        // new BigDecimal(String) needs both strings to be decimal numbers. For example, p_price
        // "3.5" and numbers "4" give a cost of 14.0, shown as "合计成本 14.0" and kept in hj for the
        // profit.
        if (!TextUtils.isEmpty(data.p_price) && !TextUtils.isEmpty(data.numbers)) {
            double cost = new BigDecimal(data.p_price).multiply(new BigDecimal(data.numbers)).doubleValue();
            hj = cost;
            mHJ.setText("合计成本 " + cost);
        } else {
            mHJ.setText("");
        }
        double yl = 0;
        // The profit is amount minus hj, and it stays 0 when amount is empty. Without a cost, hj
        // is 0 and the profit equals the amount. For example, amount "20" with a cost of 14.0
        // shows "￥6.0".
        if (!TextUtils.isEmpty(data.amount)) {
            BigDecimal paid = new BigDecimal(data.amount);
            yl = paid.subtract(BigDecimal.valueOf(hj)).doubleValue();
        }
        mTotal.setText("总计 " + data.amount);
        String profitText = "赢利：<font color='#d0021b'>￥" + yl + "</font>";
        // The Html.fromHtml overload with a flags argument exists only from API 24, so older
        // devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            mProfit.setText(Html.fromHtml(profitText, Html.FROM_HTML_MODE_LEGACY));
        } else {
            mProfit.setText(Html.fromHtml(profitText));
        }
        // Both branches set visibility, so a row hidden for one item is shown again when the next
        // item has an order number or a time.
        if(TextUtils.isEmpty(data.ordernum) && TextUtils.isEmpty(data.inputtime)){
            layout1.setVisibility(View.GONE);
        }else{
            layout1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Nothing is held that needs releasing, so this hook does no work.
     */
    @Override
    protected void onRelease() {

    }

}
