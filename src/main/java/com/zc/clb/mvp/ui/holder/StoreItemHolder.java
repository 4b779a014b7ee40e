/*
 * Shows one Store row with shop name, a main-or-branch label, telephone, address and input time,
 * inside a SwipeItemLayout. A tap on the row body only opens the swipe layout and is not
 * forwarded. Taps on change, clear and delete reach the inherited onClick with the tapped view.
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
import com.zc.clb.mvp.model.entity.Store;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.TimeUtils;

public class StoreItemHolder extends BaseHolder<Store> {

    @BindView(R.id.item_shop_name)
    TextView tvShopName;
    @BindView(R.id.item_parentid)
    TextView tvParent;
    @BindView(R.id.item_telephone)
    TextView tvPhone;
    @BindView(R.id.item_address)
    TextView tvAddress;
    @BindView(R.id.item_time)
    TextView tvTime;
    @BindView(R.id.swipe_item_layout)
    SwipeItemLayout swipeItemLayout;

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    public StoreItemHolder(View itemView) {
        super(itemView);
        // The application context must be an App, or this cast throws ClassCastException.
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();
        itemView.findViewById(R.id.main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other taps, this one never reaches onClick, so a body tap cannot be
                // handled through the holder's click callback.
                swipeItemLayout.open();
            }
        });
        itemView.findViewById(R.id.change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // change, clear and delete share one path; the id of the tapped view is what tells
                // them apart.
                StoreItemHolder.this.onClick(v);
            }
        });
        itemView.findViewById(R.id.clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreItemHolder.this.onClick(v);
            }
        });
        itemView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreItemHolder.this.onClick(v);
            }
        });
    }

    @Override
    public void setData(Store data, int position) {
        // An empty field clears its view, so a recycled row shows no text from an earlier store.
        if (!TextUtils.isEmpty(data.shopname)) {
            tvShopName.setText(data.shopname);
        } else {
            tvShopName.setText("");
        }
        // parentid "0" is shown as the main store, and any other non-empty value as a branch. An
        // empty parentid clears the label.
        if (!TextUtils.isEmpty(data.parentid)) {
            // TextUtils.equals compares the text exactly, so "0" is the main store while "00" or "
            // 0" counts as a branch.
            if (TextUtils.equals(data.parentid, "0")) {
                tvParent.setText("主店");
            } else {
                tvParent.setText("分店");
            }
        } else {
            tvParent.setText("");
        }
        if (!TextUtils.isEmpty(data.telephone)) {
            tvPhone.setText(data.telephone);
        } else {
            tvPhone.setText("");
        }
        if (!TextUtils.isEmpty(data.address)) {
            tvAddress.setText(data.address);
        } else {
            tvAddress.setText("");
        }
        if (!TextUtils.isEmpty(data.inputtime)) {
            // inputtime is a string handed to TimeUtils.getYMDFromLong for the displayed date.
            tvTime.setText(TimeUtils.getYMDFromLong(data.inputtime));
        } else {
            tvTime.setText("");
        }
    }

    /**
     * Nothing is freed when the holder is released.
     */
    @Override
    protected void onRelease() {

    }

}
