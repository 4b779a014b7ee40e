/*
 * Fills one payment transaction row with time, subject, payment method, description, status and
 * amount. setData handles every field the same way, so the six views do not depend on one another.
 * The constructor fetches the image loader from the application's AppComponent, which requires the
 * application context to be a jess.arms App.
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
import com.zc.clb.app.Constants;
import com.zc.clb.mvp.model.entity.WaterCFB;
import com.zc.clb.utils.TimeUtils;

public class WaterCFBItemHolder extends BaseHolder<WaterCFB> {
    @BindView(R.id.water_item_time)
    TextView tvTime;
    @BindView(R.id.water_item_name)
    TextView tvProject;
    @BindView(R.id.water_item_zffs)
    TextView tvZFFS;
    @BindView(R.id.water_item_sm)
    TextView tvSM;
    @BindView(R.id.water_item_status)
    TextView tvStatus;
    @BindView(R.id.water_item_je)
    TextView tvJE;
    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public WaterCFBItemHolder(View itemView) {
        super(itemView);
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    public void setData(WaterCFB data, int position) {

        // Each field is written from its source when non-empty. An empty value clears the text
        // the recycled row showed before. inputtime must be numeric, or Long.valueOf throws.
        if (!TextUtils.isEmpty(data.inputtime)) {
            tvTime.setText(TimeUtils.getTimeStrDate(Long.valueOf(data.inputtime)));
        } else {
            tvTime.setText("");
        }
        if (!TextUtils.isEmpty(data.subject)) {
            tvProject.setText(data.subject);
        } else {
            tvProject.setText("");
        }
        if (!TextUtils.isEmpty(data.payment_trade_status)) {
            // The raw payment_trade_status is mapped to a display name by Constants.getPayName2.
            tvZFFS.setText(Constants.getPayName2(data.payment_trade_status));
        } else {
            tvZFFS.setText("");
        }
        if (!TextUtils.isEmpty(data.body)) {
            tvSM.setText(data.body);
        } else {
            tvSM.setText("");
        }
        if (!TextUtils.isEmpty(data.status)) {
            // Status has two labels: 1 shows 支付成功, and any other non-empty value, such as 2, shows
            // 已退款.
            tvStatus.setText(TextUtils.equals(data.status, "1") ? "支付成功" : "已退款");
        } else {
            tvStatus.setText("");
        }
        if (!TextUtils.isEmpty(data.total_fee)){
            // total_fee is shown as given, with no formatting or currency suffix.
            tvJE.setText(data.total_fee);

        } else {
            tvJE.setText("");
        }
    }

    @Override
    protected void onRelease() {

    }
}
