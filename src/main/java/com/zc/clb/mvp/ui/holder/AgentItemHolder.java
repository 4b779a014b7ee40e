/*
 * Shows one agent as a selectable tile with its name, its logo and a highlight that follows the
 * entry's isCheck flag. Taps on the name or the logo frame report the row's position to the
 * checkListener passed at construction. The holder itself never changes isCheck, so the selection
 * shown comes entirely from the data it is bound with.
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
import com.zc.clb.mvp.model.entity.Agent;

public class AgentItemHolder extends BaseHolder<Agent> {

    @BindView(R.id.agent_brand)
    LinearLayout layoutImg;
    @BindView(R.id.agent_brand_img)
    ImageView img;
    @BindView(R.id.agent_brand_title)
    TextView tvTitle;

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;

    private Context mContext;
    private checkListener mListener;
    /**
     * Receives the adapter position the tapped tile was bound with.
     */
    public interface checkListener{
        void onCheck(int position);
    }

    public AgentItemHolder(View itemView, Context context, checkListener listener) {
        super(itemView);

        mContext = context;
        mListener = listener;

        mAppComponent = ((App) itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    public void setData(final Agent data, final int position) {

        // data must not be null; a null agent throws here.
        if(!TextUtils.isEmpty(data.agentname)){
            tvTitle.setText(data.agentname);
        }else{
            tvTitle.setText("");
        }
        if(!TextUtils.isEmpty(data.logo)) {
            Glide.with(itemView.getContext())
                    .load(ImageUrl.getImageUrs(data.logo))
                    .into(img)
                    .waitForLayout();
        }else{
            // Clearing the Glide request and the drawable keeps a recycled tile from showing the
            // previous agent's logo or receiving its late-finishing load.
            Glide.with(itemView.getContext()).clear(img);
            img.setImageDrawable(null);
        }

        // The listener captures the position given to this bind; a null mListener makes the click
        // throw NullPointerException.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onCheck(position);
            }
        };
        tvTitle.setOnClickListener(listener);
        layoutImg.setOnClickListener(listener);

        // Checked tiles get gold text and the line9 background, unchecked ones black2 and line8;
        // both branches set both, so recycling cannot leak a highlight.
        if(data.isCheck){
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.gold));
            layoutImg.setBackgroundResource(R.drawable.common_round_bg_line9);
        }else{
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.black2));
            layoutImg.setBackgroundResource(R.drawable.common_round_bg_line8);
        }
    }

    @Override
    protected void onRelease() {

    }
}
