/*
 * Shows one sales order in a list: order number and time, customer, pet and phone, member card,
 * the payments made and the total. It also shows a refund button whose text and background follow
 * the order's refund flag. The constructor wires the refund and SMS buttons to the onClick
 * inherited from BaseHolder, and setData rewrites the views for each Sales it is given as rows are
 * recycled. Blocks of the layout are hidden when all of their fields are empty and shown again
 * otherwise.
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
import com.zc.clb.app.Constants;
import com.zc.clb.mvp.model.entity.Sales;
import com.zc.clb.utils.TimeUtils;

public class SalesItemHolder extends BaseHolder<Sales> {
    @BindView(R.id.today_sales_order)
    TextView mPreOrder;
    @BindView(R.id.today_sales_time)
    TextView mPreTime;
    @BindView(R.id.today_sales_user)
    TextView mPreUser;
    @BindView(R.id.today_sales_pet)
    TextView mPrePet;
    @BindView(R.id.today_sales_phone)
    TextView mPrePhone;
    @BindView(R.id.today_sales_zhk)
    TextView mPreZHK;
    @BindView(R.id.today_sales_hj)
    TextView mPrehj;
    @BindView(R.id.today_sales_layout1)
    RelativeLayout layout1;
    @BindView(R.id.today_sales_layout2)
    RelativeLayout layout2;
    @BindView(R.id.today_sales_layout3)
    RelativeLayout layout3;
    @BindView(R.id.today_sales_layout4)
    RelativeLayout layout4;
    @BindView(R.id.today_sales_zffs)
    TextView tvZFFS;

    @BindView(R.id.today_sales_cancel_order)
    TextView btnCancel;


    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public SalesItemHolder(View itemView) {
        super(itemView);
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();
        // The refund and SMS buttons are found directly on the item view. Both pass the tapped
        // view to the inherited onClick, so one handler receives either click along with the view
        // that was pressed.
        itemView.findViewById(R.id.today_sales_cancel_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SalesItemHolder.this.onClick(v);
            }
        });
        itemView.findViewById(R.id.today_sales_sms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SalesItemHolder.this.onClick(v);
            }
        });
    }

    @Override
    public void setData(Sales data, int position) {

        // A null ordernum is concatenated as the text null. layout1 is hidden only when the time
        // is empty as well.
        mPreOrder.setText("订单号："+data.ordernum);

        // inputtime must hold digits that Long.valueOf accepts. A non-numeric value throws
        // NumberFormatException before any later view is updated.
        if (!TextUtils.isEmpty(data.inputtime))
            mPreTime.setText(TimeUtils.getTimeStrDate(Long.valueOf(data.inputtime)));
        else
            mPreTime.setText("");

        mPreUser.setText(data.truename);
        mPrePet.setText(data.petname);
        mPrePhone.setText(data.phone);
        mPreZHK.setText("会员卡 "+data.cardnumber);

        String pm = "";

        // Each payment appends a space, the name Constants.getPayName gives its paytype, and the
        // amount in brackets. For two payments of 30 and 20 with names A and B, the text becomes "
        // A[30] B[20]". A null list leaves the text empty.
        for (int i = 0 ; data.payment != null && i < data.payment.size() ; i ++) {
            Sales.Payment payment = data.payment.get(i);
            pm = pm + " " + Constants.getPayName(payment.paytype) + "["+payment.paymoney+"]";
        }
        tvZFFS.setText(pm);

        String text = "合计：<font color='#d0021b'>￥" +data.order_amout + "</font>";
        // The flags overload of Html.fromHtml exists from API 24, so older devices use the
        // one-argument form. A null order_amout renders as null after the currency sign.
        if (Build.VERSION.SDK_INT >= 24)
            mPrehj.setText(Html.fromHtml(text,Html.FROM_HTML_MODE_LEGACY));
        else
            mPrehj.setText(Html.fromHtml(text));

        // Values other than "1", null included, show the button as not yet refunded.
        if (TextUtils.equals(data.isrefund, "1")) {
            btnCancel.setText("已退单");
            btnCancel.setBackgroundResource(R.drawable.common_round_bg9);
        } else {
            btnCancel.setText("退单");
            btnCancel.setBackgroundResource(R.drawable.common_round_bg2);
        }

        // Each block is set to visible or gone on every call, because a recycled row keeps
        // whatever visibility the previous order gave it.
        if (TextUtils.isEmpty(data.ordernum) && TextUtils.isEmpty(data.inputtime)) {
            layout1.setVisibility(View.GONE);
        } else {
            layout1.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(data.truename) && TextUtils.isEmpty(data.petname)  && TextUtils.isEmpty(data.phone)) {
            layout2.setVisibility(View.GONE);
        } else {
            layout2.setVisibility(View.VISIBLE);
        }

        // The card block depends on cardnumber alone. When the number is empty, the card text set
        // above, which would read null for a missing number, stays hidden.
        if (TextUtils.isEmpty(data.cardnumber)) {
            layout3.setVisibility(View.GONE);
        } else {
            layout3.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onRelease() {

    }

}
