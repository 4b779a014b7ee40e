/*
 * Shows one JHTJBean as a read-only list row with name, spec, unit, quantity, supplier and
 * purchase price, each prefixed with a label except the name. Unlike the other holders it wires no
 * click listeners and has no swipe layout, so setData alone fills the views.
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
import com.zc.clb.mvp.model.entity.JHTJBean;

public class JHTJItemHolder extends BaseHolder<JHTJBean> {
    @BindView(R.id.water_item_project)
    TextView tvProject;
    @BindView(R.id.water_item_spec)
    TextView tvSpec;
    @BindView(R.id.water_item_unit)
    TextView tvUnit;
    @BindView(R.id.water_item_number)
    TextView tvNumber;
    @BindView(R.id.water_item_supplier)
    TextView tvSupplier;
    @BindView(R.id.water_item_price)
    TextView tvPrice;

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public JHTJItemHolder(View itemView) {
        super(itemView);
        // The application context must be the App subclass, or this cast throws
        // ClassCastException.
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();//这里load的app就是application
        mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    public void setData(JHTJBean data, int position) {
        // Empty fields are not written, so a reused row keeps the previous item's text for them; a
        // quantity of "3" displays as "数量x3".
        if (!TextUtils.isEmpty(data.name)) {
            tvProject.setText(data.name);
        }
        if (!TextUtils.isEmpty(data.spec)) {
            tvSpec.setText("规格 " + data.spec);
        }
        if (!TextUtils.isEmpty(data.unit)) {
            tvUnit.setText("单位 " + data.unit);
        }
        if (!TextUtils.isEmpty(data.numbers)) {
            tvNumber.setText("数量x" + data.numbers);
        }
        if (!TextUtils.isEmpty(data.supplier)) {
            tvSupplier.setText("供应商 " + data.supplier);
        }
        if (!TextUtils.isEmpty(data.purchase_price)) {
            tvPrice.setText("进货价 " + data.purchase_price);
        }
    }

    @Override
    protected void onRelease() {
    }

}
