/*
 * Fills one list row with a staff member's sales figures: role, shop, name, phone, and two amounts
 * formatted by TextViewUtil.CommonHeaderStyle. The matching binding class injects the view fields
 * from their ids before setData is first called. setData runs again each time the row is reused
 * for another SalesBean.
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
import com.zc.clb.mvp.model.entity.SalesBean;
import com.zc.clb.utils.TextViewUtil;

public class SalesBeanItemHolder extends BaseHolder<SalesBean> {
    @BindView(R.id.sales_item_role)
    TextView tvRole;
    @BindView(R.id.sales_item_shop)
    TextView tvShop;
    @BindView(R.id.sales_item_value1)
    TextView tvValue1;
    @BindView(R.id.sales_item_value2)
    TextView tvValue2;
    @BindView(R.id.sales_item_name)
    TextView tvName;
    @BindView(R.id.sales_item_phone)
    TextView tvPhone;

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public SalesBeanItemHolder(View itemView) {
        super(itemView);
        // Reaches the app-wide component through the application context. That context must be an
        // App, or the cast throws ClassCastException.
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    public void setData(SalesBean data, int position) {

        // Every field here is set only when its value is non-empty. A reused holder clears the
        // previous row's text for any empty or null value.
        if (!TextUtils.isEmpty(data.groupname))
            tvRole.setText(data.groupname);
        else
            tvRole.setText("");

        if (!TextUtils.isEmpty(data.shopname))
            tvShop.setText(data.shopname);
        else
            tvShop.setText("");

        // The sales amount and the commission are passed to CommonHeaderStyle together with a
        // fixed label, so the shown text is whatever that helper builds, not the raw value.
        if (!TextUtils.isEmpty(data.all_sell_amount))
            tvValue1.setText(TextViewUtil.CommonHeaderStyle(tvValue1.getContext(),data.all_sell_amount,"销售额"));
        else
            tvValue1.setText("");

        if (!TextUtils.isEmpty(data.all_csn))
            tvValue2.setText(TextViewUtil.CommonHeaderStyle(tvValue1.getContext(),data.all_csn,"所得提成"));
        else
            tvValue2.setText("");

        if (!TextUtils.isEmpty(data.truename))
            tvName.setText(data.truename);
        else
            tvName.setText("");

        if (!TextUtils.isEmpty(data.phone))
            tvPhone.setText(data.phone);
        else
            tvPhone.setText("");
    }

    /**
     * Does nothing. The row's texts stay as they are until the next setData.
     */
    @Override
    protected void onRelease() {

    }

}
