/*
 * Shows one product in a swipeable list row: its name, spec and unit, stock count, supplier and
 * selling price. The constructor forwards clicks on the row body and on its delete and edit views
 * to BaseHolder's onClick. A tap on the row body also opens the swipe layout. setData builds one
 * spec string from spec and unit and writes labelled text for stock, supplier and price. It writes
 * the title only when the name is non-empty.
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
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;

public class SwipeItemHolder extends BaseHolder<Product> {

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;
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
    @BindView(R.id.swipe_item_layout)
    SwipeItemLayout swipeItemLayout;

    public SwipeItemHolder(View itemView) {
        super(itemView);
        // The application context is cast to App here. The cast throws if it is any other class.
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();

        itemView.findViewById(R.id.main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwipeItemHolder.this.onClick(v);
                // Only the row body opens the swipe layout. Taps on delete and edit just forward
                // the click.
                swipeItemLayout.open();
            }
        });
        itemView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwipeItemHolder.this.onClick(v);
            }
        });
        itemView.findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwipeItemHolder.this.onClick(v);
            }
        });
    }

    @Override
    public void setData(Product data, int position) {
        // An empty name leaves the earlier title in place, so a reused row can keep the previous
        // product's title.
        if (!TextUtils.isEmpty(data.name)) {
            tvTitle.setText(data.name);
        }
        // spec starts empty so that a missing spec still lets the unit be added.
        String spec = "";
        if (!TextUtils.isEmpty(data.spec)) {
            spec = data.spec;
        }
        if (!TextUtils.isEmpty(data.unit)) {
            // For example, spec "500g" and unit "bag" give "500g bag". Only unit "bag" gives "
            // bag" with a leading space, and neither gives "".
            spec = spec + " " + data.unit;
        }
        // Unlike the title, tvSpec is always overwritten, even with "".
        tvSpec.setText(spec);
        // The remaining fields are set when non-empty. Otherwise they are cleared.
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
            // The price gets a yuan sign with no space, so sell_price "9.9" shows as "￥9.9".
            tvPrice.setText("￥" + data.sell_price);
        } else {
            tvPrice.setText("");
        }
    }

    /**
     * There is nothing to release, so the body is empty.
     */
    @Override
    protected void onRelease() {

    }
}
