/*
 * Shows one Service row with name, type name and a coloured price, inside a SwipeItemLayout that a
 * tap on the row body opens. The type passed to the constructor decides, for the holder's whole
 * life, whether the item_right view is shown. Taps on the row body, delete, edit and item_right
 * all reach the inherited onClick with the tapped view.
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
import com.zc.clb.mvp.model.entity.Service;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.TextViewUtil;

public class ServiceItemHolder extends BaseHolder<Service> {

    @BindView(R.id.item_title)
    TextView tvTitle;
    @BindView(R.id.item_company)
    TextView tvCompany;
    @BindView(R.id.item_price)
    TextView tvPrice;
    @BindView(R.id.item_right)
    TextView tvRight;
    @BindView(R.id.swipe_item_layout)
    SwipeItemLayout swipeItemLayout;

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;
    private String mType;

    public ServiceItemHolder(View itemView, String type) {
        super(itemView);
        // mType is fixed per holder, so every bind of this holder makes the same visibility choice
        // for tvRight.
        mType = type;
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();
        itemView.findViewById(R.id.main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceItemHolder.this.onClick(v);
                // After forwarding the tap, the row body also opens the swipe layout.
                swipeItemLayout.open();
            }
        });
        itemView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceItemHolder.this.onClick(v);
            }
        });
        itemView.findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceItemHolder.this.onClick(v);
            }
        });
        itemView.findViewById(R.id.item_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceItemHolder.this.onClick(v);
            }
        });
    }

    @Override
    public void setData(Service data, int position) {
        // Only type_cashier makes tvRight visible; no branch hides it, so other types keep the
        // visibility the layout gives it.
        if (TextUtils.equals(mType, "type_cashier")) {
            tvRight.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(data.name)) {
            tvTitle.setText(data.name);
        } else {
            tvTitle.setText("");
        }
        // typename is set without an empty check; a null shows as empty text, because TextView
        // treats null as an empty string.
        tvCompany.setText(data.typename);
        if (!TextUtils.isEmpty(data.sell_price)) {
            // sell_price "20" gives the markup 售价 <font color='#d0021b'>￥20</font>, which
            // TextViewUtil.fromHtml applies to tvPrice.
            String str = "售价 " + "<font color='#d0021b'>￥" + data.sell_price + "</font>";
            TextViewUtil.fromHtml(str, tvPrice);
        } else {
            tvPrice.setText("");
        }
    }

    @Override
    protected void onRelease() {
    }
}
