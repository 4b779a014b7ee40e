/*
 * Shows the day's income summary. On each resume it asks the presenter for statistics using the
 * current user's token, and the answer arrives through getTongJiResult. That callback fills the
 * header and four category text views and, when the day has entries, builds a payment-method pie
 * chart via setData. The loaded statistics stay in tongJi, so a category clicked after loading
 * opens a detail screen carrying its total; before loading, only the back button responds.
 * initData configures the chart once, and setData depends on the chart reference it stores.
 */
package com.zc.clb.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zc.clb.R;
import com.zc.clb.di.component.DaggerTodayComponent;
import com.zc.clb.di.module.TodayModule;
import com.zc.clb.manage.UserManage;
import com.zc.clb.mvp.contract.TodayContract;
import com.zc.clb.mvp.model.entity.JinRiTongJi;
import com.zc.clb.mvp.presenter.TodayPresenter;
import com.zc.clb.utils.TextViewUtil;
import com.zc.clb.utils.UiUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class TodayActivity extends BaseActivity<TodayPresenter> implements TodayContract.View, OnChartValueSelectedListener,View.OnClickListener {
    @BindView(R.id.nav_title)
    TextView tvTitle;
    @BindView(R.id.nav_right_text2)
    TextView tvRight2;
    @BindView(R.id.today_xiao_shou)
    TextView tvXiaoShou;
    @BindView(R.id.today_hui_yuan_ka)
    TextView tvHuiYuanKa;
    @BindView(R.id.today_ji_yang)
    TextView tvJiYang;
    @BindView(R.id.today_chong_zhi)
    TextView tvChongZhi;
    @BindView(R.id.today_shou_ru)
    TextView tvShouRu;
    @BindView(R.id.today_chart_layout)
    LinearLayout layout;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTodayComponent
                .builder()
                .appComponent(appComponent)
                .todayModule(new TodayModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_today;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("今日收入");
        setTitle("今日收入");
        // The chart is looked up by id rather than through a bound field, and setData dereferences
        // mChart, so setData must not run before this method.
        mChart = (PieChart) findViewById(R.id.chart1);
        // Percent mode shows each slice's share of the sum, but setData already passes fractions
        // and value drawing is turned off later, so the readable numbers live in the entry labels.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(10, 20, 10, 10);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(40f);
        mChart.setTransparentCircleRadius(61f);
        mChart.setDrawCenterText(false);
        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setOnChartValueSelectedListener(this);
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        // The legend sits vertically to the right, outside the pie, and is the only place the
        // label text shows, because setData turns entry labels off.
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setXEntrySpace(12f);
        l.setYEntrySpace(5f);
        l.setYOffset(0f);
        l.setXOffset(12f);
        l.setTextSize(14f);
        l.setTextColor(Color.parseColor("#666666"));
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(12f);
        // The four category views use this activity as their listener, so their clicks reach
        // click(); the back button is wired separately through doClick.
        tvXiaoShou.setOnClickListener(this);
        tvHuiYuanKa.setOnClickListener(this);
        tvJiYang.setOnClickListener(this);
        tvChongZhi.setOnClickListener(this);
    }
    /**
     * Six fixed slice colors that are used first; setData appends the library's LIBERTY_COLORS
     * after them.
     */
    final int[] MATERIAL_COLORS = {
            ColorTemplate.rgb("#ffd647"),
            ColorTemplate.rgb("#64b1fe"),
            ColorTemplate.rgb("#a7e663"),
            ColorTemplate.rgb("#d0021b"),
    ColorTemplate.rgb("#2ecc71"),
            ColorTemplate.rgb("#f1c40f")
    };

    /**
     * Turns payment-method items into pie entries, each holding its fraction of the summed values
     * and a label made of name, amount and percentage. Items with an empty value are skipped in
     * both passes, so they add nothing to the total and get no slice. A null list returns early
     * and leaves the chart untouched.
     */
    private void setData( ArrayList<JinRiTongJi.NVItem> parties) {
        if (parties==null)
            return;
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        // NOTE: The order of the entries when being added to the entries array determines their position around the center of
        // the chart.
        float total=0;
        // The first pass sums every non-empty value so that the second pass can divide by it.
        for (int i = 0; i < parties.size() ; i++) {
if(!TextUtils.isEmpty(parties.get(i).getValue())){
    total+=Float.valueOf(parties.get(i).getValue());
    }
        }
        for (int i = 0; i < parties.size() ; i++) {
if(!TextUtils.isEmpty(parties.get(i).getValue())){

               // Example: values 30 and 70 give a total of 100 and percents 0.3 and 0.7. The first
               // label becomes the name, two spaces, 30.0, two spaces, 30.0%, because the percent
               // pattern multiplies by 100.
               float percent=  Float.valueOf(parties.get(i).getValue())/total;
            DecimalFormat format = new DecimalFormat("0.0" + "%");
            String value = parties.get(i).getName();
            // A name containing the first literal is kept as it is, except the exact longer
            // literal, which is shortened to the first one; every other name has the second
            // literal removed wherever it occurs.
            if (value.contains("支付宝")){
                if (TextUtils.equals("支付宝支付",value)){
                    value="支付宝";
                }
            }else{
                value = value.replace("支付", "");
            }
            entries.add(new PieEntry(percent,(value+ "  "+String.format("%.1f", Float.valueOf(parties.get(i).getValue()))
                            + "  " +format.format(percent))
                    ));
    }
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        // add a lot of colors
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Slices take colors by position and wrap around once the combined list runs out, so the
        // first six entries always get the fixed colors.
        for (int c : MATERIAL_COLORS)
            colors.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        // Slice values and entry labels are both hidden, so the label text appears only in the
        // legend.
        data.setDrawValues(false);
        mChart.setDrawEntryLabels(false);
        mChart.setData(data);
        // undo all highlights
        mChart.highlightValues(null);
        mChart.invalidate();
        // The chart area is only ever made visible here; when the total is zero it keeps whatever
        // visibility it already had.
        if(total>0){
            layout.setVisibility(View.VISIBLE);
        }
    }
    private PieChart mChart;
    private JinRiTongJi tongJi;
    /**
     * Bound to the back button, which ButterKnife passes in cast to ImageView.
     */
    @OnClick(R.id.nav_back)
    public void doClick(ImageView imageView ) {
        click(imageView);
    }
    private void click(View v) {
        // statistics not loaded yet: only the back button can act
        if (tongJi == null && v.getId() != R.id.nav_back)
            return;
        // Dispatches by view id. Each category starts its detail activity with the matching total
        // from tongJi as an extra; the foster screen reads it under a different key from the other
        // three.
        switch (v.getId()) {
            case R.id.today_xiao_shou:
                Intent intent1 = new Intent(TodayActivity.this,SalesActivity.class);
                intent1.putExtra("total",tongJi.conTotalIncome);
                startActivity(intent1);
                break;
            case R.id.today_ji_yang:
                Intent intent0 = new Intent(TodayActivity.this,FosterIncomeActivity.class);
                intent0.putExtra("jinri",tongJi.fstTotalIncome);
                startActivity(intent0);
                break;
            case R.id.today_hui_yuan_ka:
                Intent intent2 = new Intent(TodayActivity.this,CardConsumptionActivity.class);
                intent2.putExtra("total",tongJi.cardTotalConsume);
                startActivity(intent2);
                break;
            case R.id.today_chong_zhi:
                Intent intent3 = new Intent(TodayActivity.this,MemberPrepaidActivity.class);
                intent3.putExtra("total",tongJi.cardTotalIncome);
                startActivity(intent3);
                break;
            case R.id.nav_back:
                killMyself();
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the figures after the user returns from a detail
        // screen; the result comes back through getTongJiResult.
        mPresenter.getJinRiTongJi(UserManage.getInstance().getUser().getToken());
    }

    /**
     * No progress indicator is shown; both loading hooks do nothing.
     */
    @Override
    public void showLoading() {

    }
    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        UiUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        UiUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void getTongJiResult(JinRiTongJi tongJi) {
        // A null result is ignored, leaving the previous figures and tongJi in place.
        if (tongJi!=null){
            this.tongJi=tongJi;
            tvShouRu.setText(TextViewUtil.CommonHeaderStyle(this,tongJi.income,"今日收入（元）"));
            // Amounts are styled at 18sp and captions at 12sp, converted to pixels. Compared with
            // the other three views, the card-consumption view swaps the first and third colors.
            int sp18 = (int) TextViewUtil.sp2px(this,18);
            int sp12 = (int) TextViewUtil.sp2px(this,12);
            int color1 = Color.parseColor("#d0021b");
            int color2 = Color.parseColor("#999999");
            int color3 = Color.parseColor("#417505");
            tvXiaoShou.setText(TextViewUtil.getTextStyle( tongJi.conTotalIncome,"今日销售",color1,
            color2,color3,sp18,sp12));
            tvHuiYuanKa.setText(TextViewUtil.getTextStyle( tongJi.cardTotalConsume,"会员卡消费",color3,
            color2,color1,sp18,sp12));
            tvJiYang.setText(TextViewUtil.getTextStyle( tongJi.fstTotalIncome,"寄养收入",color1,
            color2,color3,sp18,sp12));
            tvChongZhi.setText(TextViewUtil.getTextStyle( tongJi.cardTotalIncome,"会员充值",color1,
            color2,color3,sp18,sp12));
            // The chart is shown only when today has entries, while the slices themselves come
            // from todayPayData.
            if (tongJi.today!=null&&tongJi.today.size()>0){
                setData(tongJi.todayPayData);
            }else{
                layout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Selecting a slice only logs it, and a null entry is ignored.
        if (e == null)
            return;
        Log.i("VAL SELECTED",
                "Value: " + e.getY() + ", index: " + h.getX()
                        + ", DataSet index: " + h.getDataSetIndex());
    }

    @Override
    public void onNothingSelected() {
        Log.i("PieChart", "nothing selected");
    }

    @Override
    public void onClick(View v) {
        click(v);
    }
}
