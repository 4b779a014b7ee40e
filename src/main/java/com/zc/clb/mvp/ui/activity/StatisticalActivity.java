/*
 * Statistics menu screen: an AppCompat activity that opens a report screen for each tapped entry,
 * shows a notice dialog for the fourth entry, and reports page views and session time to Umeng
 * analytics.
 */
package com.zc.clb.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zc.clb.R;
import com.zc.clb.utils.UiUtils;

public class StatisticalActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView tvTitle;
    /**
     * Page name used for the analytics calls; it starts as the class's simple name and is replaced
     * by the screen title when that title is non-empty, which is "统计" here.
     */
    protected String TAG = this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistical);
        tvTitle = (TextView) findViewById(R.id.nav_title);
        tvTitle.setText("统计");
        setTitle("统计");
        // This runs after setTitle, so the pages are reported under the title instead of the class
        // name.
        if (!TextUtils.isEmpty(getTitle())) {
            TAG = getTitle().toString();
        }
        findViewById(R.id.nav_back).setOnClickListener(this);
        findViewById(R.id.statistical_item_1).setOnClickListener(this);
        findViewById(R.id.statistical_item_2).setOnClickListener(this);
        findViewById(R.id.statistical_item_3).setOnClickListener(this);
        findViewById(R.id.statistical_item_4).setOnClickListener(this);
        findViewById(R.id.statistical_item_5).setOnClickListener(this);
        findViewById(R.id.statistical_item_6).setOnClickListener(this);

    }
    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause must use the same TAG so that each page visit
        // is paired.
        MobclickAgent.onPageStart(TAG); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.statistical_item_1://今日
                startActivity(new Intent(this, TodayActivity.class));
                break;
            case R.id.statistical_item_2://销售统计
                startActivity(new Intent(this, SalesStatisticsActivity.class));
                break;
            case R.id.statistical_item_3://资金流水
                startActivity(new Intent(this, RunningWaterActivity.class));
                break;
            case R.id.statistical_item_4:
                // This entry opens no screen; it only shows a dialog with an image telling the
                // user to use the desktop version.
                UiUtils.alertShowBanZhuan(this,"程序猿努力搬砖中...\n请移步电脑端体验！",R.mipmap.chengxuyuan);
                break;
            case R.id.statistical_item_5://采购单
                startActivity(new Intent(this, PurchaseActivity.class));
                break;
            case R.id.statistical_item_6:
                startActivity(new Intent(this, ShopActivity.class));
                break;
            case R.id.nav_back:
                finish();
                break;
        }
    }
}
