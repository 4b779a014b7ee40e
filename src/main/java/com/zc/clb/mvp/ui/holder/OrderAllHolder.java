/*
 * Turns one ProductOrder into an order row with number, shop, amount, member name, phone, payment
 * method, state, delivery method, creation time and an action button. The constructor fetches the
 * image loader and routes clicks on the row body, the send button and the delete button to the
 * holder's onClick. setData turns the string codes into Chinese labels with fixed prefixes and
 * clears a view whenever its value is missing or unknown. It then picks the send button's caption,
 * or hides the button, from order_state and shipping_method together.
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
import com.zc.clb.mvp.model.entity.ProductOrder;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.TimeUtils;

public class OrderAllHolder extends BaseHolder<ProductOrder> {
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
    TextView tvType;
    @BindView(R.id.item_state)
    TextView tvState;
    @BindView(R.id.item_song_type)
    TextView tvSongType;
    @BindView(R.id.item_time)
    TextView tvTime;
    @BindView(R.id.send)
    Button btnSend;
    @BindView(R.id.delete)
    Button btnDelete;
    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;
    private String mType;

    public OrderAllHolder(View itemView, String type) {
        super(itemView);
        this.mType = type;
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();
        // All three click targets pass the clicked view on, so its id tells the click handler
        // whether the row, send or delete was pressed.
        itemView.findViewById(R.id.main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderAllHolder.this.onClick(v);
            }
        });
        itemView.findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderAllHolder.this.onClick(v);
            }
        });
        itemView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderAllHolder.this.onClick(v);
            }
        });
    }

    @Override
    public void setData(ProductOrder data, int position) {
        // Each branch writes something, an empty string when the field is missing, so no text from
        // a previous order stays on screen.
        if (!TextUtils.isEmpty(data.order_sn)) {
            tvNum.setText(data.order_sn);
        } else {
            tvNum.setText("");
        }
        if (!TextUtils.isEmpty(data.shopname)) {
            tvShopName.setText(data.shopname);
        } else {
            tvShopName.setText("");
        }
        // order_amount is shown as given after the prefix; for example "58.00" becomes "总金额
        // ￥58.00".
        if (!TextUtils.isEmpty(data.order_amount)) {
            tvAmount.setText("总金额 ￥" + data.order_amount);
        } else {
            tvAmount.setText("");
        }
        // The member name and phone get prefixes only when present; an empty value clears the view
        // with no prefix.
        if (!TextUtils.isEmpty(data.username)) {
            tvUserName.setText("会员名 " + data.username);
        } else {
            tvUserName.setText("");
        }
        if (!TextUtils.isEmpty(data.phone)) {
            tvPhone.setText("手机号 " + data.phone);
        } else {
            tvPhone.setText("");
        }

        // payment_code "1", "2" or "3" picks a label. Any other value, null included, leaves pay
        // empty and tvType cleared.
        String pay = "";
        if (TextUtils.equals(data.payment_code, "1")) {
            pay = "微信支付";
        } else if (TextUtils.equals(data.payment_code, "2")) {
            pay = "线下支付";
        } else if (TextUtils.equals(data.payment_code, "3")) {
            pay = "会员卡支付";
        }
        if(!TextUtils.isEmpty(pay)) {
            tvType.setText("支付方式 " + pay);
        } else {
            tvType.setText("");
        }

        // The recognised order_state codes are "0", "10", "20", "30" and "40". Any other value
        // clears tvState.
        String emp = "";
        if (TextUtils.equals(data.order_state, "0")) {
            emp = "已取消";
        } else if (TextUtils.equals(data.order_state, "10")) {
            emp = "未付款";
        } else if (TextUtils.equals(data.order_state, "20")) {
            emp = "已付款";
        } else if (TextUtils.equals(data.order_state, "30")) {
            emp = "已发货";
        } else if (TextUtils.equals(data.order_state, "40")) {
            emp = "已收货";
        }
        if(!TextUtils.isEmpty(emp)) {
            tvState.setText("订单状态 " + emp);
        } else {
            tvState.setText("");
        }

        // Only shipping_method "1" or "2" produces a label; other values leave tvSongType
        // empty.
        String waySong = "";
        if (TextUtils.equals(data.shipping_method, "1")) {
            waySong = "送货上门";
        } else if (TextUtils.equals(data.shipping_method, "2")) {
            waySong = "到店自提";
        }
        if(!TextUtils.isEmpty(waySong)) {
            tvSongType.setText("送货方式 " + waySong);
        } else {
            tvSongType.setText("");
        }

        if(!TextUtils.isEmpty(data.createtime)) {
            // createtime is passed to TimeUtils.getYMDFromLong as the raw string.
            tvTime.setText("下单时间 " + TimeUtils.getYMDFromLong(data.createtime));
        } else {
            tvTime.setText("");
        }

        // State "30" shows "确认完成". State "20", or state "10" with shipping_method "1", shows "发货".
        // Every other case uses GONE, which removes the button from the layout. For example, state
        // "10" with shipping_method "2" hides it. Each branch sets visibility, so a button shown
        // for one order does not carry over to the next.
        if(TextUtils.equals(data.order_state, "30")){
            btnSend.setText("确认完成");
            btnSend.setVisibility(View.VISIBLE);
        }else if(TextUtils.equals(data.order_state, "20") || (TextUtils.equals(data.shipping_method, "1") && TextUtils.equals(data.order_state, "10"))){
            btnSend.setText("发货");
            btnSend.setVisibility(View.VISIBLE);
        }else{
            btnSend.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing is held that needs releasing, so this hook does no work.
     */
    @Override
    protected void onRelease() {

    }
}
