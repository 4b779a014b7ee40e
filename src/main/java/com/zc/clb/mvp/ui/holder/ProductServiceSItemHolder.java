/*
 * Fills one list row with a product or service line: its name, unit price, discount percentage,
 * quantity, cost, total and a profit figure. setData replaces empty or literal "null" quantity,
 * cost and amount strings with "0" on the entity itself and prints them. It then parses amount and
 * cost as floats and shows their difference in red through HTML. The view fields must already be
 * assigned, as ProductServiceSItemHolder_ViewBinding does, before setData dereferences them.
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
import com.zc.clb.mvp.model.entity.ProductServiceS;
import com.zc.clb.utils.TextViewUtil;

public class ProductServiceSItemHolder extends BaseHolder<ProductServiceS> {

    @BindView(R.id.product_service_s_project)
    TextView mProject;
    @BindView(R.id.product_service_s_price)
    TextView mPrice;
    @BindView(R.id.product_service_s_discount)
    TextView mDiscount;
    @BindView(R.id.product_service_s_number)
    TextView mNumber;
    @BindView(R.id.product_service_s_hj)
    TextView mHJ;
    @BindView(R.id.product_service_s_total)
    TextView mTotal;
    @BindView(R.id.product_service_s_profit)
    TextView mProfit;

    @BindView(R.id.product_service_s_layout1)
    RelativeLayout layout1;
    @BindView(R.id.product_service_s_layout2)
    RelativeLayout layout2;
    @BindView(R.id.product_service_s_layout3)
    RelativeLayout layout3;
    @BindView(R.id.product_service_s_layout4)
    RelativeLayout layout4;

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public ProductServiceSItemHolder(View itemView) {
        super(itemView);
        // The cast requires the application object to be an App. Any other Application type throws
        // ClassCastException here.
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();
    }

    /**
     * The "0" defaults are written back into data, so the entity passed in is changed, and a later
     * rebind of the same item sees "0" rather than empty or "null".
     */
    @Override
    public void setData(ProductServiceS data, int position) {
        mProject.setText(data.name);
        mPrice.setText("单价 " + data.prices);
        mDiscount.setText("折扣 " + data.ratio + "%");
        if (TextUtils.isEmpty(data.numbers) || TextUtils.equals(data.numbers, "null")) {
            data.numbers = "0";
        }

        mNumber.setText("数量 x" + data.numbers);

        if (TextUtils.isEmpty(data.cost) || TextUtils.equals(data.cost, "null")) {
            data.cost = "0";
        }

        mHJ.setText("成本 x" + data.cost);

        if (TextUtils.isEmpty(data.amount) || TextUtils.equals(data.amount, "null")) {
            data.amount = "0";
        }

        mTotal.setText("合计 x" + data.amount);

        // After the normalizing above, the emptiness check always passes. Float.valueOf still
        // throws NumberFormatException if amount or cost is not numeric. Example: amount "80" and
        // cost "50" give a profit of 30.0 before it is formatted.
        float profit = 0;
        if (!TextUtils.isEmpty(data.cost)
                && !TextUtils.isEmpty(data.amount)) {
            profit = Float.valueOf(data.amount) - Float.valueOf(data.cost);
        }

        String price = "盈利：<font color=\'#d0021b\'>￥"
                + TextViewUtil.changeFloat(profit)
                + "</font>";
        // Html.fromHtml(String, int) exists from API 24. Flag 0 is the legacy mode, which matches
        // the single-argument form used on older releases.
        if (Build.VERSION.SDK_INT >= 24) {
            mProfit.setText(Html.fromHtml(price, 0));
        } else {
            mProfit.setText(Html.fromHtml(price));
        }
    }

    @Override
    protected void onRelease() {

    }

}
