/*
 * Binds one brand entry, with its company name, logo and selected state, into a selectable grid or
 * list cell. setData fills the views and wires taps on the title and the logo frame to a
 * checkListener, passing the adapter position. The owner of the list decides what selection means
 * and sets the Brand's check flag for the next bind.
 */
package com.zc.clb.mvp.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zc.clb.R;
import com.zc.clb.mvp.model.api.ImageUrl;
import com.zc.clb.mvp.model.entity.Brand;

public class BrandItemHolder extends BaseHolder<Brand> {

    @BindView(R.id.agent_brand_img)
    ImageView img;
    @BindView(R.id.agent_brand_title)
    TextView tvTitle;
    @BindView(R.id.agent_brand)
    LinearLayout layoutImg;

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    /**
     * Receives the position of a tapped item. It is not null-checked, so a null listener throws on
     * the first tap.
     */
    private checkListener mListener;
    /**
     * Used only to resolve the selected and unselected text colours.
     */
    private Context mContext;

    public interface checkListener{
        void onCheck(int position);
    }

    /**
     * The application context must be the framework's App class, or the cast throws
     * ClassCastException.
     */
    public BrandItemHolder(View itemView, Context context, checkListener listener) {
        super(itemView);
        mContext = context;
        mListener = listener;
        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    public void setData(Brand data, final int position){
        // An empty name or logo clears the view, so a recycled holder does not keep the previous
        // item's content.
        if (!TextUtils.isEmpty(data.getCompanyname())){
            tvTitle.setText(data.getCompanyname());
        } else {
            tvTitle.setText("");
        }
        if (!TextUtils.isEmpty(data.getLogo())){
            Glide.with(itemView.getContext())
                    .load(ImageUrl.getImageUrs(data.getLogo())).into(img).waitForLayout();
        } else {
            // Clearing cancels any pending Glide request for this ImageView, so a slow load from a
            // previous item cannot land in the recycled cell.
            Glide.with(itemView.getContext()).clear(img);
            img.setImageDrawable(null);
        }
        // Selected brands get gold text and the line9 background. All others get black2 text and
        // the line8 background.
        if (data.getIsCheck()){
            tvTitle.setTextColor(mContext.getResources().getColor( R.color.gold));
            layoutImg.setBackgroundResource(R.drawable.common_round_bg_line9);
        }else {
            tvTitle.setTextColor(mContext.getResources().getColor( R.color.black2));
            layoutImg.setBackgroundResource(R.drawable.common_round_bg_line8);
        }

        // A new listener is created on each bind, capturing that bind's position. It replaces the
        // listeners from earlier binds on both views.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCheck(position);
            }
        };
        tvTitle.setOnClickListener(onClickListener);
        layoutImg.setOnClickListener(onClickListener);

    }

    @Override
    protected void onRelease() {

    }
}
