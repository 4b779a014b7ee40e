/*
 * Renders one commission line of an order: order number, date, product name, quantity, unit price,
 * discount, commission rate, total and earned commission. setData fills each TextView from the
 * Order's string fields. The earned commission comes from the server when present, and is
 * otherwise computed from amount and compoint.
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
import com.zc.clb.mvp.model.entity.Order;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.TimeUtils;

public class CommissionItemHolder extends BaseHolder<Order> {

    @BindView(R.id.commission_item_order)
    TextView tvOrder;
    @BindView(R.id.commission_item_time)
    TextView tvTime;
    @BindView(R.id.commission_item_name)
    TextView tvName;
    @BindView(R.id.commission_item_number)
    TextView tvNumber;
    @BindView(R.id.commission_item_price)
    TextView tvPrice;
    @BindView(R.id.commission_item_discount)
    TextView tvDiscount;
    @BindView(R.id.commission_item_tcd)
    TextView tvTCD;
    @BindView(R.id.commission_item_total)
    TextView tvTotal;
    @BindView(R.id.commission_item_tc)
    TextView tvTC;

    private AppComponent mAppComponent;
    private com.jess.arms.http.imageloader.ImageLoader mImageLoader;

    public CommissionItemHolder(View itemView) {
        super(itemView);
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    public void setData(Order data, int position) {
        // Each text is set when its value is non-empty and cleared otherwise, so a recycled
        // holder does not keep the previous item's text for missing fields.
        if (!TextUtils.isEmpty(data.ordernum)){
            tvOrder.setText("订单号 "+data.ordernum);
        }else{
            tvOrder.setText("");
        }
        if (!TextUtils.isEmpty(data.inputtime)){
            // inputtime is passed as a string to TimeUtils, which formats it as a year-month-day
            // date.
            tvTime.setText(TimeUtils.getYMDFromLong(data.inputtime));
        }else{
            tvTime.setText("");
        }
        if (!TextUtils.isEmpty(data.name)){
            tvName.setText(data.name);
        }else{
            tvName.setText("");
        }
        if (!TextUtils.isEmpty(data.numbers)){
            tvNumber.setText("数量x"+data.numbers);
        }else{
            tvNumber.setText("");
        }
        if (!TextUtils.isEmpty(data.prices)){
            tvPrice.setText("单价 "+data.prices);
        }else{
            tvPrice.setText("");
        }
        // The discount ratio is shown with a percent sign, for example "90" becomes "折扣 90%".
        if (!TextUtils.isEmpty(data.ratio)){
            tvDiscount.setText("折扣 "+data.ratio+"%");
        }else{
            tvDiscount.setText("");
        }
        // Unlike the other fields, the rate is always shown, defaulting to "0", so an empty
        // compoint gives "提成点 0%".
        String tc = TextUtils.isEmpty(data.compoint) ? "0" :data.compoint;
        tvTCD.setText("提成点 "+tc+"%");
        if (!TextUtils.isEmpty(data.amount)){
            tvTotal.setText("合计 "+data.amount);
        }else{
            tvTotal.setText("");
        }
        // A server-provided pro_csn takes precedence. If neither it nor amount plus compoint is
        // present, tvTC is cleared.
        if (!TextUtils.isEmpty(data.pro_csn)){
            // The value is wrapped in an HTML font tag so TextViewUtil.fromHtml renders it in red.
            String str = "所得提成 <font color='#d0021b'>"+data.pro_csn+"</font>";
            TextViewUtil.fromHtml(str,tvTC);
        }else if (!TextUtils.isEmpty(data.amount)& !TextUtils.isEmpty(data.compoint))
        {
            // Both strings must parse as floats, or Float.valueOf throws NumberFormatException.
            float a = Float.valueOf(data.amount).floatValue();
            float b = Float.valueOf(data.compoint);
            // compoint is a percentage. For example, amount "200" and compoint "5" give 200 × 5 /
            // 100 = 10.0, which shows as "10.0".
            float c = a * b/100;
            String str = "所得提成 <font color='#d0021b'>"+ String.valueOf(c) +"</font>";
            TextViewUtil.fromHtml(str,tvTC);
        }else{
            tvTC.setText("");
        }

    }

    @Override
    protected void onRelease() {

    }
}
