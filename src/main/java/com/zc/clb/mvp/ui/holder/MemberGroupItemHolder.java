/*
 * Shows one MemberGroup as a swipeable row: name, points participation, service, product and
 * foster discounts, and sort order. The constructor wires the main area, the delete view and the
 * edit view to the holder's onClick. A tap on the main area also opens the swipe layout. setData
 * first blanks every text view, then fills only those whose values map to a display string, so a
 * reused row never keeps another group's text.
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
import com.zc.clb.mvp.model.entity.MemberGroup;
import com.zc.clb.mvp.ui.widget.SwipeItemLayout;

/**
 * 会员分组
 */
public class MemberGroupItemHolder extends BaseHolder<MemberGroup> {

    @BindView(R.id.swipe_item_layout)
    SwipeItemLayout swipeItemLayout;
    @BindView(R.id.item_title)
    TextView tvTitle;
    @BindView(R.id.item_type)
    TextView tvType;
    @BindView(R.id.item_service_discount)
    TextView tvService;
    @BindView(R.id.item_product_discount)
    TextView rvProduct;
    @BindView(R.id.item_foster_discount)
    TextView tvFoster;
    @BindView(R.id.item_sorting)
    TextView tvSort;

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;//用于加载图片的管理器

    public MemberGroupItemHolder(View itemView)
    {
        super(itemView);
        //可以在任何可以拿到 Application 的地方,拿到 AppComponent ,从而得到用 Dagger 管理的单例对象
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();
        // These three views are found by id only here; they are not bound fields. swipeItemLayout
        // is read when the click happens, not when the listener is created.
        itemView.findViewById(R.id.main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is first passed to BaseHolder's onClick, and only then is the swipe
                // menu opened.
                MemberGroupItemHolder.this.onClick(v);
                swipeItemLayout.open();
            }
        });
        itemView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete and edit only forward the click. They do not change the swipe layout.
                MemberGroupItemHolder.this.onClick(v);
            }
        });
        itemView.findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberGroupItemHolder.this.onClick(v);
            }
        });
    }


    @Override
    public void setData(MemberGroup data, int position) {
        // All six views are reset first, because the branches below set text only in some cases.
        tvTitle.setText("");
        tvType.setText("");
        tvService.setText("");
        rvProduct.setText("");
        tvFoster.setText("");
        tvSort.setText("");
        if (!TextUtils.isEmpty(data.name))
            tvTitle.setText(data.name);

        // Only "0" and "1" are handled. Any other isintegral value leaves tvType empty.
        if (TextUtils.equals(data.isintegral,"0"))
            tvType.setText("参与积分");
        else if (TextUtils.equals(data.isintegral,"1"))
            tvType.setText("不参与积分");

        // With ratio type "0", the percentage is shown: a service_cheap_ratio of "90" shows "90%".
        // Type "1" shows fixed text. Any other type, or type "0" with an empty ratio, leaves the
        // view blank.
        if (TextUtils.equals(data.service_ratio_type,"0")) {
            if (!TextUtils.isEmpty(data.service_cheap_ratio))
                tvService.setText(data.service_cheap_ratio + "%");
        }else if (TextUtils.equals(data.service_ratio_type,"1"))
            tvService.setText("按会员价");

        // Product discount follows the same rules as service discount, using product_ratio_type
        // and product_cheap_ratio.
        if (TextUtils.equals(data.product_ratio_type,"0")) {
            if (!TextUtils.isEmpty(data.product_cheap_ratio))
                rvProduct.setText(data.product_cheap_ratio + "%");
        }else if (TextUtils.equals(data.product_ratio_type,"1"))
            rvProduct.setText("按会员价");

        // The foster discount has no type field. Any non-empty ratio is shown with a percent sign.
        if (!TextUtils.isEmpty(data.foster_cheap_ratio))
            tvFoster.setText(data.foster_cheap_ratio+"%");
        if (!TextUtils.isEmpty(data.sort))
            tvSort.setText(data.sort);
    }

    /**
     * setData loads no images into this row, so there is nothing to clear on release.
     */
    @Override
    protected void onRelease() {

    }
}
