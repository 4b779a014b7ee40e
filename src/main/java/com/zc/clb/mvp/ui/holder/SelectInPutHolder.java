/*
 * Fills one Product row of a selection list with seven text fields and forwards taps to the
 * inherited click handling. The constructor fetches the app's AppComponent and ImageLoader and
 * attaches the click listeners. setData then writes the bound TextViews from the Product, and it
 * relies on SelectInPutHolder_ViewBinding having set the @BindView fields first.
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
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.utils.TimeUtils;

public class SelectInPutHolder extends BaseHolder<Product> {

    @BindView(R.id.item_title)
    TextView tvTitle;
    @BindView(R.id.item_spec)
    TextView tvSpec;
    @BindView(R.id.item_number)
    TextView tvNumber;
    @BindView(R.id.item_company)
    TextView tvCompany;
    @BindView(R.id.item_price)
    TextView tvPrice;
    @BindView(R.id.item_time)
    TextView tvTime;
    @BindView(R.id.item_code)
    TextView tvCode;

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public SelectInPutHolder(View itemView) {
        super(itemView);
        // The application context must be an App, or this cast throws ClassCastException while the
        // row is being created.
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();
        // The row body and the item_right view both forward to the inherited onClick with the
        // tapped view, whose id tells the two regions apart.
        itemView.findViewById(R.id.main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectInPutHolder.this.onClick(v);
            }
        });
        itemView.findViewById(R.id.item_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectInPutHolder.this.onClick(v);
            }
        });

    }


    @Override
    public void setData(Product data, int position) {
        // An empty field clears its view's text, so every view is written on every bind.
        if (!TextUtils.isEmpty(data.name)) {
            tvTitle.setText(data.name);
        } else {
            tvTitle.setText("");
        }
        // Spec and unit are joined by one space: spec "500ml" with unit "box" gives "500ml box", a
        // unit alone gives " box" with a leading space, and neither gives an empty label.
        String spec = "";
        if (!TextUtils.isEmpty(data.spec)) {
            spec = data.spec;
        }
        if (!TextUtils.isEmpty(data.unit)) {
            spec = spec + " " + data.unit;
        }
        tvSpec.setText(spec);
        if (!TextUtils.isEmpty(data.numbers)) {
            tvNumber.setText("库存 " + data.numbers);
        } else {
            tvNumber.setText("");
        }
        if (!TextUtils.isEmpty(data.companyname)) {
            tvCompany.setText("供应商 " + data.companyname);
        } else {
            tvCompany.setText("");
        }
        if (!TextUtils.isEmpty(data.sell_price)) {
            tvPrice.setText("￥" + data.sell_price);
        } else {
            tvPrice.setText("");
        }
        if (!TextUtils.isEmpty(data.inputtime)) {
            // inputtime is kept as a string and is converted by TimeUtils.getYMDFromLong before
            // display.
            tvTime.setText(TimeUtils.getYMDFromLong(data.inputtime));
        } else {
            tvTime.setText("");
        }
        if (!TextUtils.isEmpty(data.barcode)) {
            tvCode.setText(data.barcode);
        } else {
            tvCode.setText("");
        }
    }

    /**
     * Nothing is freed when the holder is released; its fields stay set.
     */
    @Override
    protected void onRelease() {

    }

}
