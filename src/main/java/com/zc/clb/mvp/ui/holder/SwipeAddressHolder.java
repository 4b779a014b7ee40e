/*
 * Shows a stored address in a swipeable list row: the contact name, phone and address, plus a
 * marker image when the address is the default one. The constructor forwards clicks on the row
 * body and on the edit view to BaseHolder's onClick. It sets no delete listener, and it never
 * opens the swipe layout itself. setData runs each time the row is bound. It overwrites all three
 * text views and sets the marker's visibility, so nothing from a previously shown address remains.
 */
package com.zc.clb.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.Address;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.LogUtils;

public class SwipeAddressHolder extends BaseHolder<Address> {

    @BindView(R.id.item_name)
    TextView tvName;
    @BindView(R.id.item_phone)
    TextView tvPhone;
    @BindView(R.id.item_address)
    TextView tvAddress;
    @BindView(R.id.address_default)
    ImageView imageView;
    @BindView(R.id.swipe_item_layout)
    SwipeItemLayout swipeItemLayout;

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;


    public SwipeAddressHolder(View itemView) {
        super(itemView);
        // The application context must be an App, otherwise this cast throws.
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();
        itemView.findViewById(R.id.main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the supplier row, a tap on the row body only forwards the click and does
                // not open the swipe layout.
                SwipeAddressHolder.this.onClick(v);
            }
        });
        itemView.findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwipeAddressHolder.this.onClick(v);
            }
        });
    }

    @Override
    public void setData(Address data, int position) {
        // The whole address is logged through its toString on every bind.
        LogUtils.d(data.toString());
        // A null or empty field clears the view's text.
        if (!TextUtils.isEmpty(data.getTruename())) {
            tvName.setText(data.getTruename());
        } else {
            tvName.setText("");
        }
        if (!TextUtils.isEmpty(data.getPhone())) {
            tvPhone.setText(data.getPhone());
        } else {
            tvPhone.setText("");
        }
        if (!TextUtils.isEmpty(data.getAddress())) {
            tvAddress.setText(data.getAddress());
        } else {
            tvAddress.setText("");
        }
        // TextUtils.equals treats null as not equal to "1", so only an is_default of exactly "1"
        // shows the marker. Values such as "0", null or "true" hide it with GONE, which frees its
        // space in the layout.
        if (TextUtils.equals(data.getIs_default(), "1")) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRelease() {

    }
}
