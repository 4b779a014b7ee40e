/*
 * Fills one row of an order-flow list whose layout depends on the type string given at
 * construction. For a "cashier" type, setData shows the pay type, the paid money and the order
 * total. Other types show price, discount and quantity when present. They also show a cost, total
 * and profit block, but only when p_price, numbers, prices and amount are all non-empty. layout1
 * to layout7 are each shown or hidden on every call, based on which fields are empty. Several text
 * views, however, are written only when their field is non-empty, and otherwise keep earlier text.
 */
package com.zc.clb.mvp.ui.holder;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.math.BigDecimal;

import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zc.clb.R;
import com.zc.clb.app.Constants;
import com.zc.clb.mvp.model.entity.Order;
import com.zc.clb.utils.TimeUtils;

public class RunningWaterOneItemHolder extends BaseHolder<Order> {

    @BindView(R.id.water_item_order)
    TextView tvOrder;
    @BindView(R.id.water_item_time)
    TextView tvTime;

    @BindView(R.id.water_item_project)
    TextView tvProject;
    @BindView(R.id.water_item_pet_name)
    TextView tvPetName;
    @BindView(R.id.water_item_dis)
    TextView tvDis;

    @BindView(R.id.water_item_card)
    TextView tvCard;
    @BindView(R.id.water_item_xs)
    TextView tvXJ;

    @BindView(R.id.water_item_name)
    TextView tvName;

    @BindView(R.id.water_item_cb)
    TextView tvCB;
    @BindView(R.id.water_item_hj)
    TextView tvHJ;
    @BindView(R.id.water_item_yl)
    TextView tvYL;

    @BindView(R.id.water_item_price)
    TextView tvPrice;

    @BindView(R.id.water_item_zk)
    TextView tvZK;

    @BindView(R.id.water_item_number)
    TextView tvNumber;

    @BindView(R.id.water_item_layout1)
    RelativeLayout layout1;
    @BindView(R.id.water_item_layout2)
    RelativeLayout layout2;
    @BindView(R.id.water_item_layout3)
    RelativeLayout layout3;
    @BindView(R.id.water_item_layout4)
    RelativeLayout layout4;
    @BindView(R.id.water_item_layout5)
    RelativeLayout layout5;

    @BindView(R.id.water_item_layout6)
    RelativeLayout layout6;
    @BindView(R.id.water_item_layout7)
    RelativeLayout layout7;

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;
    /**
     * mType selects the branches in setData. It is compared with TextUtils.equals, so a null type
     * matches neither "cashier" nor "foster".
     */
    private String mType;

    /**
     * The application object must be an App, or the cast throws.
     */
    public RunningWaterOneItemHolder(View itemView, String type) {
        super(itemView);
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();
        mType = type;
    }

    @Override
    public void setData(Order data, int position) {
        // layout5 holds the name line and is hidden when name is empty.
        if (!TextUtils.isEmpty(data.name)) {
            tvName.setText(data.name);
            layout5.setVisibility(View.VISIBLE);
        } else {
            layout5.setVisibility(View.GONE);
        }

        // Cashier rows always label tvPrice as the payment method and show Constants.getPayName
        // for paytype, whatever prices, ratio and numbers hold.
        if (TextUtils.equals(mType, "cashier")) {
            tvPrice.setText("支付方式");
            tvNumber.setText(Constants.getPayName(data.paytype));
            layout7.setVisibility(View.VISIBLE);

        } else if (TextUtils.isEmpty(data.prices) && TextUtils.isEmpty(data.ratio)
                && TextUtils.isEmpty(data.numbers)) {

            // Reached only when prices, ratio and numbers are all empty. Foster rows then show the
            // pay name for the payment field, and other types hide layout7.
            if (TextUtils.equals(mType, "foster")) {
                tvPrice.setText("支付方式");
                tvNumber.setText(Constants.getPayName(data.payment));
                layout7.setVisibility(View.VISIBLE);
            } else {
                layout7.setVisibility(View.GONE);
            }

        } else {
            // An empty prices or numbers clears its view; an empty ratio leaves the previous text
            // in tvZK. layout7 stays visible.
            tvPrice.setText(TextUtils.isEmpty(data.prices) ? "" : "单价 " + data.prices);

            if (!TextUtils.isEmpty(data.ratio)) {
                tvZK.setText("折扣 " + data.ratio + "%");
            }

            tvNumber.setText(TextUtils.isEmpty(data.numbers) ? "" : "数量x" + data.numbers);

            layout7.setVisibility(View.VISIBLE);
        }

        // Cashier rows put the paid money in tvCB and the order amount in tvHJ, each defaulting to
        // "0" when empty. layout6 is hidden and tvYL is not written.
        if (TextUtils.equals(mType, "cashier")) {
            String money = "0";
            if (TextUtils.isEmpty(data.paymoney)) {
                money = "0";
            } else {
                money = data.paymoney;
            }
            tvCB.setText("支付金额 " + money);

            if (TextUtils.isEmpty(data.amount)) {
                money = "0";
            } else {
                money = data.amount;
            }

            tvHJ.setText("订单总价 " + money);

            layout4.setVisibility(View.VISIBLE);
            layout6.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(data.p_price)
                && !TextUtils.isEmpty(data.numbers)
                && !TextUtils.isEmpty(data.prices)
                && !TextUtils.isEmpty(data.amount)) {

            // Cost is p_price times numbers, e.g. "12.5" x "4" = 50.0; with amount "80" the profit
            // is 30.0.
            double allCB = new BigDecimal(data.p_price).multiply(new BigDecimal(data.numbers)).doubleValue();
            // Float.valueOf and the BigDecimal constructors throw NumberFormatException on
            // non-numeric strings, so these four fields must hold plain numbers. The total prints
            // as a float, so an amount of "80" shows as 80.0.
            float hj = Float.valueOf(data.amount);
            tvCB.setText("合计成本 " + String.valueOf(allCB));
            tvHJ.setText("合计 " + String.valueOf(hj));

            // Profit is amount minus allCB, computed in BigDecimal. BigDecimal.valueOf(allCB) uses
            // the double's shortest decimal string, so 50.0 subtracts as exactly 50.0 rather than
            // as its binary expansion.
            String text = "盈利：<font color=\'#d0021b\'>￥" + String.valueOf(new BigDecimal(data.amount).subtract(BigDecimal.valueOf(allCB)).doubleValue()) + "</font>";
            if (Build.VERSION.SDK_INT >= 24) {
                tvYL.setText(Html.fromHtml(text, 0));
            } else {
                tvYL.setText(Html.fromHtml(text));
            }

            layout4.setVisibility(View.VISIBLE);
            layout6.setVisibility(View.VISIBLE);
        } else {
            // If any of the four fields is missing, both the layout4 and layout6 sections are
            // hidden.
            layout4.setVisibility(View.GONE);
            layout6.setVisibility(View.GONE);
        }

        // An empty ordernum still prints the label with nothing after it. inputtime below differs:
        // when empty, it leaves the previous time in place.
        tvOrder.setText("订单号：" + (TextUtils.isEmpty(data.ordernum) ? "" : data.ordernum));
        if (!TextUtils.isEmpty(data.inputtime)) {
            tvTime.setText(TimeUtils.getTimeStrDate(Long.valueOf(data.inputtime)));
        }

        // layout1 is hidden only when both the order number and the time are empty.
        if (TextUtils.isEmpty(data.ordernum) && TextUtils.isEmpty(data.inputtime)) {
            layout1.setVisibility(View.GONE);
        } else {
            layout1.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(data.truename)
                && TextUtils.isEmpty(data.petname)
                && TextUtils.isEmpty(data.phone)) {

            layout2.setVisibility(View.GONE);
        } else {

            layout2.setVisibility(View.VISIBLE);

            // Each of these three fields is written only when non-empty. On a reused row, an empty
            // one keeps the previous item's text while layout2 stays visible.
            if (!TextUtils.isEmpty(data.truename)) {
                tvProject.setText(data.truename);
            }

            if (!TextUtils.isEmpty(data.petname)) {
                tvPetName.setText(data.petname);
            }

            if (!TextUtils.isEmpty(data.phone)) {
                tvDis.setText(data.phone);
            }
        }

        if (TextUtils.isEmpty(data.cardnumber)
                && TextUtils.isEmpty(data.manager)) {

            layout3.setVisibility(View.GONE);

        } else {

            layout3.setVisibility(View.VISIBLE);

            // The card label is always rewritten, followed by an empty number when cardnumber is
            // empty. The manager line is updated only when manager is non-empty.
            tvCard.setText("会员卡 " + (TextUtils.isEmpty(data.cardnumber) ? "" : data.cardnumber));
            if (!TextUtils.isEmpty(data.manager)) {
                tvXJ.setText("销售员 " + data.manager);
            }
        }
    }

    @Override
    protected void onRelease() {

    }
}
