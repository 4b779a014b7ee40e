/*
 * A bottom bar that shows a cart's item count and total price from a CartInfo and reports taps on
 * its floating image to the host's MallClickListener, which must be set before that image is
 * tapped.
 */
package com.zc.clb.mvp.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.CartInfo;

public class MallShoppingLayout extends RelativeLayout implements View.OnClickListener {

    public interface MallClickListener {
        void OnJieSuan();
    }

    private MallClickListener listener;

    public void setOnClickListener(MallClickListener listener) {
        this.listener = listener;
    }

    private TextView tvNumber;
    private TextView tvPrice;
    private FrameLayout frameLayout;
    private ImageView flowImage;
    public ImageView getFlowImage() {
        return flowImage;
    }

    public MallShoppingLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.mall_shopping, this);
        view.findViewById(R.id.home_bottom_flow_img).setOnClickListener(this);
        tvNumber = view.findViewById(R.id.cashier_shopping_number);
        tvPrice = view.findViewById(R.id.cashier_shopping_price);
        flowImage = view.findViewById(R.id.home_bottom_flow_img);
        frameLayout = view.findViewById(R.id.home_bottom_flow);

    }

    /**
     * An empty totalprice shows as ￥0.0; any other value is shown unformatted after the ￥ sign.
     */
    public void updateData(CartInfo info) {
        setNumber(info.numbers);
        if (TextUtils.isEmpty(info.totalprice)) {
            tvPrice.setText("￥0.0");
        } else {
            tvPrice.setText("￥" + info.totalprice);
        }
    }


    /**
     * Hides the count badge when the string is null or empty; otherwise shows it as given.
     */
    private void setNumber(String number) {
        if (!TextUtils.isEmpty(number)) {
            tvNumber.setText(number);
            tvNumber.setVisibility(View.VISIBLE);
        } else {
            tvNumber.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the floating image is registered with this layout, so it is the only id handled.
        switch (v.getId()) {
            case R.id.home_bottom_flow_img:
                listener.OnJieSuan();

                break;
        }
    }




}
