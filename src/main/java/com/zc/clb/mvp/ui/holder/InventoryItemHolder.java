/*
 * Shows one Product as a swipeable inventory row with name, barcode, update time, spec with unit,
 * stock count, supplier and selling price. The constructor routes taps: the main area both reports
 * the click through the inherited onClick and opens the swipe menu, and the delete area only
 * reports it. setData writes each text view from the product and skips empty fields.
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
import com.zc.clb.utils.TimeUtils;

public class InventoryItemHolder extends BaseHolder<Product> {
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
    @BindView(R.id.item_code)
    TextView tvCode;
    @BindView(R.id.item_time)
    TextView tvTime;

    @BindView(R.id.swipe_item_layout)
    SwipeItemLayout swipeItemLayout;

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public InventoryItemHolder(View itemView) {
        super(itemView);
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();//这里load的app就是application
        mImageLoader = mAppComponent.imageLoader();
        //侧滑没open要手动open
        itemView.findViewById(R.id.main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported first and the swipe menu opens afterwards, so a tap on the
                // main area reaches onClick as well as sliding the row open.
                InventoryItemHolder.this.onClick(v);
                swipeItemLayout.open();
            }
        });
        itemView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InventoryItemHolder.this.onClick(v);
            }
        });
    }

    @Override
    public void setData(Product data, int position) {
        // Empty fields are skipped rather than cleared, so a recycled row keeps its earlier text
        // for any empty value; only tvSpec is written on every call.
        if (!TextUtils.isEmpty(data.name)) {
            tvTitle.setText(data.name);
        }
        if (!TextUtils.isEmpty(data.barcode)) {
            tvCode.setText(data.barcode);
        }
        if (!TextUtils.isEmpty(data.updatetime)) {
            tvTime.setText(TimeUtils.getYMDFromLong(data.updatetime));
        }
        // Built as in "500g bag" from spec "500g" and unit "bag"; with no spec but a unit the text
        // starts with a space, and with neither it is empty.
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
        }
        if (!TextUtils.isEmpty(data.companyname)) {
            tvCompany.setText("供应商 " + data.companyname);
        }
        if (!TextUtils.isEmpty(data.sell_price)) {
            tvPrice.setText("￥" + data.sell_price);
        }
    }

    @Override
    protected void onRelease() {
    }

}
