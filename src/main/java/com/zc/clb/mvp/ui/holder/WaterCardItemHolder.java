/*
 * Fills one list row from a WaterCard record. BaseHolder passes the record in through setData, and
 * the views bound by the matching view binding are filled or hidden for that record. Each row
 * section (layout2, layout3, layout5 with layout6, layout7, layout9) shows only when its source
 * fields are present. The amount fields fall back from one field to the next when the preferred
 * one is empty or zero.
 */
package com.zc.clb.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.App;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.zc.clb.R;
import com.zc.clb.app.Constants;
import com.zc.clb.mvp.model.entity.WaterCard;
import com.zc.clb.utils.TimeUtils;

public class WaterCardItemHolder extends BaseHolder<WaterCard> {

    @BindView(R.id.water_item_time)
    TextView tvTime;
    @BindView(R.id.water_item_project)
    TextView tvProject;
    @BindView(R.id.water_item_dis)
    TextView tvDis;
    @BindView(R.id.water_item_card)
    TextView tvCard;
    @BindView(R.id.water_item_sales)
    TextView tvSales;
    @BindView(R.id.water_item_cz)
    TextView tvCZ;
    @BindView(R.id.water_item_zs)
    TextView tvZS;

    @BindView(R.id.water_item_zffs)
    TextView tvZFFS;
    @BindView(R.id.water_item_zf)
    TextView tvZF;
    @BindView(R.id.water_item_zffy)
    TextView tvZFFY;

    @BindView(R.id.water_item_layout1)
    RelativeLayout layout1;
    @BindView(R.id.water_item_layout2)
    RelativeLayout layout2;
    @BindView(R.id.water_item_layout3)
    RelativeLayout layout3;
    @BindView(R.id.water_item_layout4)
    RelativeLayout layout4;
    @BindView(R.id.water_item_layout5)
    RelativeLayout layout5;
    @BindView(R.id.water_item_layout6)
    RelativeLayout layout6;
    @BindView(R.id.water_item_layout7)
    RelativeLayout layout7;
    @BindView(R.id.water_item_layout9)
    RelativeLayout layout9;

    private AppComponent mAppComponent;
    private ImageLoader mImageLoader;//用于加载图片的管理类

    public WaterCardItemHolder(View itemView) {
        // After super, the application context is cast to App to reach its AppComponent, so with
        // any other Application class the constructor throws ClassCastException.
        super(itemView);
        // 可以在任何可以拿到 Context 的 View 中通过以下代码来获取 AppComponent 从而得到用 Dagger 管理的单例对象
        mAppComponent = ((App)itemView.getContext().getApplicationContext()).getAppComponent();
        mImageLoader = mAppComponent.imageLoader();
    }

    @Override
    public void setData(WaterCard data, int position) {
        // Every branch sets text or visibility explicitly because a recycled holder still shows
        // the previous record's values. inputtime must parse as a long, or Long.valueOf throws
        // NumberFormatException.
        if(!TextUtils.isEmpty(data.inputtime)) {
            tvTime.setText(TimeUtils.getTimeStrDate(Long.valueOf(data.inputtime)));
        }else {
            tvTime.setText("");
        }
        // The name and card-number section hides only when both fields are empty; if just one is
        // present, the other TextView gets whatever that field holds.
        if(TextUtils.isEmpty(data.truename)&&TextUtils.isEmpty(data.cardnumber)){
            layout2.setVisibility(View.GONE);
        }else {
            layout2.setVisibility(View.VISIBLE);
            tvProject.setText(data.truename);
            tvDis.setText(data.cardnumber);
        }
        if(!TextUtils.isEmpty(data.cardtype)) {
            tvCard.setText(Constants.getName(data.cardtype));
        }else {
            tvCard.setText("");
        }
        if(TextUtils.isEmpty(data.manager)){
            layout3.setVisibility(View.GONE);
        }else {
            layout3.setVisibility(View.VISIBLE);
            tvSales.setText(data.manager);
        }
        // Count-based records take priority over money-based ones. For example, counts "5" with
        // givecount "2" shows 5 and 2, while counts "0" or empty falls through to money and
        // givemoney. A non-empty counts must be an integer string or Integer.valueOf throws.
        if(!TextUtils.isEmpty(data.counts)&& Integer.valueOf(data.counts)>0){
            tvCZ.setText(data.counts);
            tvZS.setText(data.givecount);
            layout5.setVisibility(View.VISIBLE);
            layout6.setVisibility(View.VISIBLE);
        }else if(!TextUtils.isEmpty(data.money)) {
            tvCZ.setText(data.money);
            tvZS.setText(data.givemoney);
            layout5.setVisibility(View.VISIBLE);
            layout6.setVisibility(View.VISIBLE);
        }else {
            layout5.setVisibility(View.GONE);
            layout6.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(data.ptype)) {
            tvZFFS.setText(Constants.getPayName(data.ptype));
            layout7.setVisibility(View.VISIBLE);
        }else {
            layout7.setVisibility(View.GONE);
        }

        // isnew "1" labels the row "开卡" and "0" labels it "充值"; any non-empty value keeps layout9
        // visible.
        if(!TextUtils.isEmpty(data.isnew)) {
            if( TextUtils.equals(data.isnew,"1")){
                tvZF.setText("开卡");
            }else if( TextUtils.equals(data.isnew,"0")){
                tvZF.setText("充值");
            }
            layout9.setVisibility(View.VISIBLE);
        }else {
            layout9.setVisibility(View.GONE);
        }

        // The fee falls back in this order: payforcount (only when it parses above 0), then money,
        // then amount, then empty text. For example, payforcount "0" with money "100" shows 100. A
        // non-empty payforcount must be a float string.
        if(!TextUtils.isEmpty(data.payforcount)&&Float.valueOf(data.payforcount)>0){
            tvZFFY.setText(data.payforcount);
        }else if(!TextUtils.isEmpty(data.money)){
            tvZFFY.setText(data.money);
        } else if(!TextUtils.isEmpty(data.amount)){
            tvZFFY.setText(data.amount);
        }else {
            tvZFFY.setText("");
        }
    }

    @Override
    protected void onRelease() {
    }

}
