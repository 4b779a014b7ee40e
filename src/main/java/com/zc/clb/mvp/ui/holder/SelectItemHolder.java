/*
 * Fills one Product row of a selection list with name, spec with unit, stock, supplier and price.
 * Taps on the row body and on the item_right view are forwarded to the inherited onClick. The
 * @BindView fields must be set by SelectItemHolder_ViewBinding before setData writes to them.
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

public class SelectItemHolder extends BaseHolder<Product> {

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

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public SelectItemHolder(View itemView) {
        super(itemView);
        // Casting the application context to App throws ClassCastException if the application is
        // of another class.
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();
        // Both listeners pass the tapped view on, so its id tells a body tap from a tap on
        // item_right.
        itemView.findViewById(R.id.main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectItemHolder.this.onClick(v);
            }
        });
        itemView.findViewById(R.id.item_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectItemHolder.this.onClick(v);
            }
        });
    }

    @Override
    public void setData(Product data, int position) {
        // An empty field leaves its view blank; every view is set on every
        // bind.
        if (!TextUtils.isEmpty(data.name)) {
            tvTitle.setText(data.name);
        } else {
            tvTitle.setText("");
        }
        // Example: spec "1kg" and unit "bag" give "1kg bag"; an empty spec with unit "bag" gives "
        // bag" with a leading space.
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
        // The price gets a yuan sign prefix, so sell_price "9.90" shows as "￥9.90".
        if (!TextUtils.isEmpty(data.sell_price)) {
            tvPrice.setText("￥" + data.sell_price);
        } else {
            tvPrice.setText("");
        }
    }

    @Override
    protected void onRelease() {

    }

}
