/*
 * Shows one MallProduct line of an order's details: title, discount, quantity, unit price, and an
 * HTML block with any gift and a computed line total. Clicking the row body forwards the click to
 * the holder's onClick and then opens the row's SwipeItemLayout. setData writes a labelled text
 * only for non-empty fields. It computes the total with BigDecimal, rounded to two decimal places.
 */
package com.zc.clb.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.MallProduct;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.TextViewUtil;

public class OrderDetailHolder extends BaseHolder<MallProduct> {
    @BindView(R.id.swipe_item_layout)
    SwipeItemLayout swipeItemLayout;
    @BindView(R.id.item_title)
    TextView tvTitle;
    @BindView(R.id.item_mj)
    TextView tvMJ;
    @BindView(R.id.item_number)
    TextView tvNumber;
    @BindView(R.id.item_price)
    TextView tvPrice;
    @BindView(R.id.item_zj)
    TextView tvTotal;
    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public OrderDetailHolder(View itemView) {
        super(itemView);
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();
        itemView.findViewById(R.id.main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailHolder.this.onClick(v);
                // Opening happens after the click has been forwarded, so the handler runs before
                // the swipe layout changes.
                swipeItemLayout.open();
            }
        });
    }

    @Override
    public void setData(MallProduct data, int position) {
        // Empty fields skip setText entirely, so those four views keep whatever text they already
        // held.
        if(!TextUtils.isEmpty(data.productname)){
            tvTitle.setText(data.productname);
        }
        if(!TextUtils.isEmpty(data.cashreduce)){
            tvMJ.setText("优惠 " + data.cashreduce);
        }
        if(!TextUtils.isEmpty(data.numbers)){
            tvNumber.setText("数量 " + data.numbers);
        }
        if(!TextUtils.isEmpty(data.price)){
            tvPrice.setText("单价 ￥" + data.price);
        }
        // text gathers the gift line and then the total line. Both are optional, and if neither
        // applies the empty string is passed on.
        String text = "";
        if(!TextUtils.isEmpty(data.gift)){
            text = text + "赠品：" + data.gift;
        }
        // numbers must parse as an int and price as a decimal number, or this throws NumberFormatException;
        // a numbers value of "2.0" fails. Example: numbers "2" and price "2.5" give a total of
        // 5.00.
        if(!TextUtils.isEmpty(data.numbers) && !TextUtils.isEmpty(data.price)){
            int count = Integer.valueOf(data.numbers);
            // BigDecimal.valueOf(double) goes through the double's shortest decimal string, so
            // "2.5" stays exactly 2.5 before multiplying. HALF_UP then rounds a half-cent upward:
            // price "0.125" with numbers "1" shows 0.13.
            BigDecimal total = BigDecimal.valueOf(Double.valueOf(data.price))
                    .multiply(BigDecimal.valueOf(count)).setScale(2, RoundingMode.HALF_UP);
            text = text + "\n<font color='#d0021b'>合计：￥" + total.toPlainString() + "</font>";
        }
        // TextViewUtil.fromHtml renders the font tag, so the total shows in red.
        TextViewUtil.fromHtml(text, tvTotal);
    }

    @Override
    protected void onRelease() {

    }
}
