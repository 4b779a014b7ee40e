/*
 * Shows the foster record passed in the "info" extra, collects a payment method, and hands the
 * choice back to the screen that opened it. initView binds the widgets and initData fills them
 * from the record. The confirm button opens a dialog whose confirm action runs submit, which maps
 * the checked radio button to a payment code from 1 to 6. Code 6 needs an authorization code
 * first, so submit launches the scanner screen; onActivityResult stores the scanned code and calls
 * submit again. When submit passes its checks, it finishes with RESULT_OK and an intent carrying
 * payment, issms and auth_code.
 */
package com.zc.clb.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zc.clb.R;
import com.zc.clb.mvp.model.entity.FosterInfo;
import com.zc.clb.mvp.ui.widget.ClearEditText;
import com.zc.clb.utils.DialogUtil;
import com.zc.clb.utils.LogUtils;
import com.zc.clb.utils.UiUtils;

/**
 * 支付页面
 */
public class SettlementActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView tvTitle, tvUserName, tvDay, tvPrice, tvYuCun;
    private RadioGroup radioGroup;
    private CheckBox checkBox;
    private RadioButton radioButton1, radioButton2, radioButton3;
    private FosterInfo fosterInfo;
    private Dialog mDialog2;
    private ClearEditText cetYSJE;


    /**
     * Request code for the scanner screen. submit starts that screen with the literal 1, so the
     * two values must stay equal or onActivityResult will not recognise the reply.
     */
    private static final int SCANNER_CODE_ADD = 1;//添加扫描刷卡

    /**
     * Empty until a scan succeeds. Once it is filled, later submits with payment 6 skip the
     * scanner.
     */
    String auth_code = "";//刷卡码

    /**
     * Page name sent to MobclickAgent in onResume and onPause. initData replaces it with the title
     * before the first onResume.
     */
    protected String TAG = this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement);

        initView();
        initData();
    }

    private void initView() {
        tvTitle = (TextView) this.findViewById(R.id.nav_title);

        tvUserName = (TextView) findViewById(R.id.settlement_u_n);
        tvDay = (TextView) findViewById(R.id.settlement_day);
        tvPrice = (TextView) findViewById(R.id.settlement_price);
        tvYuCun = (TextView) findViewById(R.id.settlement_y_c);
        radioGroup = (RadioGroup) findViewById(R.id.settlement_rg);
        radioButton1 = (RadioButton) findViewById(R.id.settlement_rb1);
        radioButton2 = (RadioButton) findViewById(R.id.settlement_rb2);
        radioButton3 = (RadioButton) findViewById(R.id.settlement_rb3);

        checkBox = (CheckBox) findViewById(R.id.settlement_send);
        cetYSJE = (ClearEditText) findViewById(R.id.settlement_y_s_j_e);

        findViewById(R.id.add_go).setOnClickListener(this);
        findViewById(R.id.nav_back).setOnClickListener(this);

    }

    private void initData() {
        // The caller must put a FosterInfo under "info". If that extra is missing, fosterInfo is
        // null and the next line fails.
        fosterInfo = (FosterInfo) getIntent().getSerializableExtra("info");
        LogUtils.d(fosterInfo.toString());

        tvTitle.setText("支付页面");
        this.setTitle("支付页面");
        if (!TextUtils.isEmpty(this.getTitle())) TAG = this.getTitle().toString();

        tvUserName.setText(fosterInfo.truename);

        if (!TextUtils.isEmpty(fosterInfo.utime)) {
            tvDay.setText(fosterInfo.utime + "天");
        }

        // A non-empty balance always wins. Only an empty balance together with userid "0" shows
        // "非会员" and disables the second payment option. For example, balance "" with userid "0"
        // disables it, while balance "50" with userid "0" only shows "50元".
        if (!TextUtils.isEmpty(fosterInfo.balance)) {
            tvPrice.setText(fosterInfo.balance + "元");
        } else if (TextUtils.equals(fosterInfo.userid, "0")) {
            tvPrice.setText("非会员");
            radioButton2.setEnabled(false);
            radioButton2.setClickable(false);
        }
        if (!TextUtils.isEmpty(fosterInfo.deposit)) tvYuCun.setText(fosterInfo.deposit + "元");
        // The field receives the amount with "元" appended, for example "120元". That text is what
        // submit checks for emptiness.
        if (!TextUtils.isEmpty(fosterInfo.amount)) cetYSJE.setText(fosterInfo.amount + "元");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the scanner request is handled here; replies with any other request code are
        // ignored.
        switch (requestCode) {
            case SCANNER_CODE_ADD:
                if (resultCode == RESULT_OK) {
                    // submit runs again with the same radio selection. Because auth_code is now
                    // set, it gets past the payment 6 check.
                    auth_code = data.getStringExtra("result");//获取用户授权码
                    submit();
                } else {
                    UiUtils.alertShowError(this, "用户授权码无效");
                }
                break;
        }

    }

    private void submit() {
        int payment = 0;//支付方式
        int issms = 0;//是否发送短信 0(默认)不发送 1发送
        String price = "";

        // Each known radio id maps to a code. No selection (-1) or any other id leaves payment at
        // 0, and the method stops with an error.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.settlement_rb1:
                payment = 1;
                break;
            case R.id.settlement_rb2:
                payment = 2;
                break;
            case R.id.settlement_rb3:
                payment = 3;
                break;
            case R.id.settlement_rb4:
                payment = 4;
                break;
            case R.id.settlement_rb5:
                payment = 5;
                break;
            case R.id.settlement_rb6:
                payment = 6;//刷卡码
                break;
        }
        if (payment == 0) {
            UiUtils.alertShowError(this, "请选择支付方式");
        } else {

            // With no code yet, submit stops here and resumes later from onActivityResult after
            // the scan.
            if (payment == 6 && TextUtils.isEmpty(auth_code)) {
                startActivityForResult(new Intent(this, ScannerAuthorizationActivity.class), 1);
                return;
            }


            price = cetYSJE.getText().toString();
            if (TextUtils.isEmpty(price)) {
                // The first empty attempt only moves focus to the amount field. A second attempt
                // while the field is focused shows the error.
                if (cetYSJE.hasFocus()) {
                    UiUtils.alertShowError(this, "请填写应收金额");
                } else {
                    cetYSJE.setFocusable(true);
                    cetYSJE.requestFocus();
                }
                return;
            }

            //是否发短信
            if (checkBox.isChecked()) {
                // Any other state keeps the default 0, so the flag is always 0 or 1.
                issms = 1;
            }

            // auth_code stays empty unless payment 6 went through a successful scan.
            Intent intent = new Intent();
            intent.putExtra("payment", payment);
            intent.putExtra("issms", issms);
            intent.putExtra("auth_code", auth_code);
            setResult(RESULT_OK, intent);
            finish();

        }

    }



    public void onResume() {
        super.onResume();
        // onPageStart here pairs with onPageEnd in onPause under the same TAG.
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View view) {
        // add_go goes through the confirm dialog. nav_back finishes without setting a result.
        switch (view.getId()) {
            case R.id.add_go:
                showFinish();
                break;

            case R.id.nav_back:
                finish();
                break;
        }
    }

    /**
     * 结束寄养
     *
     */
    private void showFinish() {

        // Confirm runs submit only when the record has a non-empty id; otherwise a toast is shown
        // and the dialog stays open. Cancel only dismisses the dialog.
        mDialog2 = DialogUtil.showCommonConfirm(this, "您确定要结束寄养吗？", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(fosterInfo.id)) {
                    submit();
                    mDialog2.dismiss();
                } else {
                    Toast.makeText(SettlementActivity.this, "寄养Id无效", Toast.LENGTH_SHORT).show();
                }
            }
        }, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog2.dismiss();
            }
        });
        mDialog2.show();
    }
}
