/*
 * Turns one MyOrder into a list row with order number, shop, price lines, customer name, phone,
 * status, time, a pay label and a text field. The constructor fetches the image loader from the
 * application's AppComponent. It also routes clicks on the row body and on the delete button to
 * the holder's own onClick. setData is then called with each item and position, and it writes
 * every view on each call, empty strings included, so text from an earlier bind is overwritten.
 * Only an unpaid order (ispay "0") makes the pay label clickable.
 */
package com.zc.clb.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zc.clb.R;
import com.zc.clb.app.Constants;
import com.zc.clb.mvp.model.entity.MyOrder;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.TimeUtils;

public class MyOrderCommonHolder extends BaseHolder<MyOrder> {
    @BindView(R.id.swipe_item_layout)
    SwipeItemLayout swipeItemLayout;
    @BindView(R.id.item_order_num)
    TextView tvNum;
    @BindView(R.id.item_amount)
    TextView tvAmount;
    @BindView(R.id.item_shop_name)
    TextView tvShopName;
    @BindView(R.id.item_user_name)
    TextView tvUserName;
    @BindView(R.id.item_phone)
    TextView tvPhone;
    @BindView(R.id.item_type)
    TextView tvIsPay;
    @BindView(R.id.item_state)
    TextView tvState;
    @BindView(R.id.item_song_type)
    TextView tvSongType;
    @BindView(R.id.item_time)
    TextView tvTime;
    @BindView(R.id.delete)
    Button btnDelete;
    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;
    private String mType;

    public MyOrderCommonHolder(View itemView, String type) {
        super(itemView);
        this.mType = type;
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();
        // The row body and the delete button pass the clicked view itself on, so whoever handles
        // the holder's clicks can tell them apart by view id.
        itemView.findViewById(R.id.main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyOrderCommonHolder.this.onClick(v);
            }
        });
        itemView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyOrderCommonHolder.this.onClick(v);
            }
        });
    }

    @Override
    public void setData(MyOrder data, int position) {
        if (!TextUtils.isEmpty(data.getOrdernumber())) {
            tvNum.setText(data.getOrdernumber());
        } else {
            tvNum.setText("");
        }
        if (!TextUtils.isEmpty(data.getShopname())) {
            tvShopName.setText(data.getShopname());
        } else {
            tvShopName.setText("");
        }
        // The amount is built as HTML and drawn by TextViewUtil.fromHtml: the original price
        // first, then a line break and the paid price in red. For example, oriprices "100" and
        // prices "80" give "总价 ￥100" followed by a red "实付 ￥80" on the next line. With both empty,
        // an empty string is passed.
        String amount = "";
        if (!TextUtils.isEmpty(data.getOriprices())) {
            amount = "总价 ￥" + data.getOriprices();
        }
        if (!TextUtils.isEmpty(data.getPrices())) {
            amount = amount + "<br/><font color='#ff6b7d'>实付 ￥" + data.getPrices() + "</font>";
        }
        TextViewUtil.fromHtml(amount, tvAmount);
        if (!TextUtils.isEmpty(data.getTruename())) {
            tvUserName.setText(data.getTruename());
        } else {
            tvUserName.setText("");
        }
        if (!TextUtils.isEmpty(data.getPhone())) {
            tvPhone.setText(data.getPhone());
        } else {
            tvPhone.setText("");
        }
        // The status code is turned into a label by Constants.getOrderStatus, and the label is
        // shown after a fixed prefix.
        tvState.setText("订单状态 " + Constants.getOrderStatus(data.getStatus()));
        if(!TextUtils.isEmpty(data.getInputtime())) {
            // inputtime must be a whole-number string, because Long.valueOf throws
            // NumberFormatException on anything else.
            tvTime.setText(TimeUtils.getTimeStrDate(Long.valueOf(data.getInputtime())));
        } else {
            tvTime.setText("");
        }
        // Only ispay exactly "0" gets the highlighted background and a click listener. Any other
        // value, null included, gets the plain background and no listener.
        if (TextUtils.equals(data.getIspay(), "0")) {
            tvIsPay.setBackgroundResource(R.drawable.common_round_bg3);
            tvIsPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyOrderCommonHolder.this.onClick(v);
                }
            });
        } else {
            tvIsPay.setBackgroundResource(R.drawable.common_round_bg32);
            // setOnClickListener marks a view clickable even when given null, so
            // setClickable(false) must follow. Otherwise a label bound earlier as unpaid would
            // keep reacting to taps.
            tvIsPay.setOnClickListener(null);
            tvIsPay.setClickable(false);
        }
        tvIsPay.setText(Constants.getOrderIsPay(data.getIspay()));
        // xiliactivity is set without a check; a null value shows as empty text.
        tvSongType.setText(data.xiliactivity);
    }

    /**
     * Nothing is held that needs releasing, so this hook does no work.
     */
    @Override
    protected void onRelease() {

    }
}
