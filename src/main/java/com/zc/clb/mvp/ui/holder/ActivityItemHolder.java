/*
 * Binds one promotion entry to a list row: a tag line built from the entry's buy and derate
 * values, a remaining-time line, and a horizontal nested list of its products. The type number
 * fixed at construction is copied into each tag, so one holder instance serves one kind of
 * promotion. Tapping the tag or the time opens MallProductActivity for that promotion, passing its
 * ID and goods IDs.
 */
package com.zc.clb.mvp.ui.holder;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.MallProduct;
import com.zc.clb.mvp.model.entity.SCActivity;
import com.zc.clb.mvp.ui.activity.MallProductActivity;
import com.zc.clb.mvp.ui.adapter.RecyclerAdapter;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.TimeUtils;

public class ActivityItemHolder extends BaseHolder<SCActivity> {

    @BindView(R.id.mall_name)
    TextView tvName;
    @BindView(R.id.mall_hd_time)
    TextView tvTime;

    @BindView(R.id.rv_content)
    RecyclerView hdRecyclerView;

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    private int mType;

    public ActivityItemHolder(View itemView, int type) {
        super(itemView);

        // The application context must be an App, otherwise this cast throws ClassCastException.
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();

        mType = type;
    }

    @Override
    public void setData(final SCActivity data, int position) {

        // With null data nothing is rebound, so a recycled row keeps the text, products and
        // listeners of its previous entry.
        if(data != null) {

            // A fresh Activityinfo carries only type, buy and derate, the fields this row feeds to
            // MallProduct.getTag.
            MallProduct.Activityinfo activityinfo = new MallProduct.Activityinfo();
            activityinfo.setType(String.valueOf(mType));
            activityinfo.setBuy(data.getBuy());
            activityinfo.setDerate(data.getDerate());

            tvName.setText(MallProduct.getTag(activityinfo));

            if(!TextUtils.isEmpty(data.minendtime)){
                // minendtime holds seconds, so it is scaled to milliseconds before comparison with
                // the current time; for example "1600000000" becomes 1600000000000. A non-numeric
                // value makes Long.valueOf throw NumberFormatException.
                TextViewUtil.setTextStyle(tvTime, " " + TimeUtils.getFitTimeSpanSpace(Long.valueOf(data.minendtime) * 1000, System.currentTimeMillis(), 4));
            } else {
                tvTime.setText("");
            }

            // A new layout manager and adapter are made on every bind, so the nested list never
            // carries state from the row's previous entry.
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(tvName.getContext(), LinearLayoutManager.HORIZONTAL, false) ;
            RecyclerAdapter hdAdapter = new RecyclerAdapter();
            hdRecyclerView.setAdapter(hdAdapter);
            hdRecyclerView.setLayoutManager(mLayoutManager);
            hdAdapter.setData(data.productres);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(tvName.getContext(), MallProductActivity.class);
                    intent.putExtra("type", 2);
                    // getId must be a decimal string; otherwise Integer.valueOf throws
                    // NumberFormatException when the click happens.
                    intent.putExtra("activityId", Integer.valueOf(data.getId()));
                    intent.putExtra("goodsids", data.goodsids);
                    tvName.getContext().startActivity(intent);
                }
            };
            tvName.setOnClickListener(listener);
            tvTime.setOnClickListener(listener);
        }
    }

    @Override
    protected void onRelease() {

    }

}
