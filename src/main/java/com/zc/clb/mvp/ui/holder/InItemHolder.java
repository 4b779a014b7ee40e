/*
 * Shows one Product as a swipeable list row for stock-in or stock-out records, chosen by the type
 * string passed at construction. The constructor wires the row's clicks: tapping the main area
 * only opens the swipe menu, and tapping the delete area goes to the holder's inherited onClick.
 * setData copies the product's fields into the bound text views and labels the quantity only for
 * the two recognised type values.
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
import com.zc.clb.mvp.model.entity.Product;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;
import com.zc.clb.utils.TimeUtils;

public class InItemHolder extends BaseHolder<Product> {
    @BindView(R.id.item_title)
    TextView tvTitle;
    @BindView(R.id.item_type)
    TextView tvType;
    @BindView(R.id.item_spec)
    TextView tvSpec;
    @BindView(R.id.item_number)
    TextView tvNumber;
    @BindView(R.id.item_time)
    TextView tvTime;
    @BindView(R.id.item_true_name)
    TextView tvName;

    @BindView(R.id.swipe_item_layout)
    SwipeItemLayout swipeItemLayout;

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    /**
     * Type key compared in setData; only "ru_ku" and "chu_ku" produce quantity text, and any other
     * value leaves tvNumber untouched.
     */
    private String mType;

    public InItemHolder(View itemView, String type) {
        super(itemView);
        mType = type;
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();//这里load的app就是application
        mImageLoader = mAppComponent.imageLoader();
        //侧滑没open要手动open
        itemView.findViewById(R.id.main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeItemLayout.open();
            }
        });
        itemView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InItemHolder.this.onClick(v);
            }
        });
    }

    @Override
    public void setData(Product data, int position) {
        // Each field is written only when non-empty, so an empty value leaves whatever text the
        // reused view already showed.
        if (!TextUtils.isEmpty(data.name)) {
            tvTitle.setText(data.name);
        }
        if (!TextUtils.isEmpty(data.type)) {
            tvType.setText(data.type);
        }
        if (!TextUtils.isEmpty(data.inputtime)) {
            tvTime.setText("操作时间 " + TimeUtils.getYMDFromLong(data.inputtime));
        }
        // Spec and unit are joined with a space: spec "500g" and unit "bag" give "500g bag", an
        // empty spec with that unit gives " bag", and both empty set an empty text.
        String spec = "";
        if (!TextUtils.isEmpty(data.spec)) {
            spec = data.spec;
        }
        if (!TextUtils.isEmpty(data.unit)) {
            spec = spec + " " + data.unit;
        }
        tvSpec.setText(spec);
        if (!TextUtils.isEmpty(data.numbers)) {
            if (TextUtils.equals(mType, "ru_ku")) {
                tvNumber.setText("入库数量 " + data.numbers);
            } else if (TextUtils.equals(mType, "chu_ku")) {
                tvNumber.setText("出库数量 " + data.numbers);
            }
        }
        if (!TextUtils.isEmpty(data.truename)) {
            tvName.setText("操作人 " + data.truename);
        }
    }

    @Override
    protected void onRelease() {
    }

}
